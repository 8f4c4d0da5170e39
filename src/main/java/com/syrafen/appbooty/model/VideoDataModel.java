/*
 * Holds one exercise's title, its reps, sets, rest and time values, and its instruction type and
 * URL, all as strings set one by one. No field is converted or checked, so a rep count stays the
 * exact text it was set with, and an unset field stays null.
 */
package com.syrafen.appbooty.model;

/**
 * One exercise row of a circuit, with its instruction video.
 */
public class VideoDataModel {
    private String exercise_title;
    private String reps;
    private String sets;
    private String rest;
    private String time;
    private String instruction_type;
    private String instruction_url;

    public void setExercise_title(String exercise_title) {
        this.exercise_title = exercise_title;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setInstruction_type(String instruction_type) {
        this.instruction_type = instruction_type;
    }

    public void setInstruction_url(String instruction_url) {
        this.instruction_url = instruction_url;
    }
}
