package com.yu.teachers.bean;

/**
 * Request body for a student leave (Index/AddLeave), sent as JSON by fastjson, so every field has
 * a getter as well as a setter. The keys are studentId, starttime, timeSlotid, numbers and
 * leaveReason. All values are the raw text of the form.
 */
public class PstudentleaveModel {
    /** 学生Id */
    private String studentId;
    /** 请假日期, the date text of the form */
    private String starttime;
    /** 请假时段Id, the id of a VLeaveTimeModel */
    private String timeSlotid;
    /** 开卡次数, as typed */
    private String numbers;
    /** 请假事由 */
    private String leaveReason;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getTimeSlotid() {
        return timeSlotid;
    }

    public void setTimeSlotid(String timeSlotid) {
        this.timeSlotid = timeSlotid;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }
}
