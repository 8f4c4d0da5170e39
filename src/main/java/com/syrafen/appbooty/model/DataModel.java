/*
 * Holds one circuit's name, detail text and exercise list, filled through setters; setArrVideo
 * stores the same list object it is given, not a copy.
 */
package com.syrafen.appbooty.model;

import java.util.ArrayList;

/**
 * One circuit of a workout: its name, its detail line and its exercises.
 */
public class DataModel {
    private String circuit_name;
    private String circuit_detail;
    private ArrayList<VideoDataModel> arrVideo;

    public void setCircuit_name(String circuit_name) {
        this.circuit_name = circuit_name;
    }

    public void setCircuit_detail(String circuit_detail) {
        this.circuit_detail = circuit_detail;
    }

    public void setArrVideo(ArrayList<VideoDataModel> arrVideo) {
        this.arrVideo = arrVideo;
    }
}
