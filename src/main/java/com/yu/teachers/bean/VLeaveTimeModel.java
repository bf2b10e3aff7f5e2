/*
 * Holds one leave time slot as three strings for a JSON mapper.
 */
package com.yu.teachers.bean;

/**
 * A leave time slot.
 */
public class VLeaveTimeModel {
    /**
     * The value a leave request sends as PstudentleaveModel.timeSlotid.
     */
    private String id;
    /**
     * Start and end are kept as text, as the reply gives them.
     */
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
