package com.yu.teachers.bean;

/**
 * Request body for a teacher's own leave (Student/AddTeacherLeave, or Student/BaoCunTeacherLeave
 * with leaveId when an existing one is edited), sent as JSON, so it has getters too.
 */
public class PteacherLeaveModel {
    /** 请假Id, only set when editing */
    private String leaveId;
    /** 开始日期 */
    private String startDate;
    /** 结束日期 */
    private String endDate;
    /** 请假天数, the text shown on the form */
    private String leaveDay;
    /** 请假事由 */
    private String leaveReason;

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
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
}
