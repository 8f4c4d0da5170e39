/*
 * Holds one workout entry's title, type and circuit list as plain fields with setters only;
 * nothing in the class reads them back.
 */
package com.syrafen.appbooty.model;

import java.util.ArrayList;

/**
 * One workout entry of a day in instruction_video.json: its title, its type and its circuits.
 */
public class CommonModel {
    private String title;
    private String type;
    private ArrayList<DataModel> arrData;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setArrData(ArrayList<DataModel> arrData) {
        this.arrData = arrData;
    }
}
