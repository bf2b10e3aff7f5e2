/*
 * Holds one teacher's leave request as text fields with getters and setters; with only String
 * fields, serializing it writes and restores the whole object.
 */
package com.yu.teachers.bean;

import java.io.Serializable;

/**
 * A teacher's leave request. The dates are millisecond timestamps as text; verifyStatus is the
 * review state text. Serializable, as it is passed in an Intent.
 */
public class VteacherLeaveModel implements Serializable {
    /**
     * Id of this request itself, distinct from teacherId, which names the teacher who asked.
     */
    private String leaveId;
    private String teacherId;
    /**
     * Millisecond text; DateUtils.getDateToString(Long.parseLong(startDate)) turns it into
     * yyyy-MM-dd.
     */
    private String startDate;
    private String endDate;
    /**
     * Number of leave days as text; nothing here checks that it matches the span from startDate to
     * endDate.
     */
    private String leaveDay;
    private String leaveReason;
    /** 待审批, 通过, ... */
    private String verifyStatus;

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLeaveDay() {
        return leaveDay;
    }

    public void setLeaveDay(String leaveDay) {
        this.leaveDay = leaveDay;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
