/*
 * A serializable data holder for one leave record, where every value, dates, times and the day
 * count included, is kept as a String with no parsing, validation or defaults, so a field that was
 * never set reads back as null.
 */
package com.yu.teachers.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written out as a whole, so every field must stay
 * serializable; since all of them are Strings this holds now, and a new field of another type
 * would need to keep it true.
 */
public class VStudentLeaveModel implements Serializable {

    /**请假Id*/
   private String id;
    /**学生Id*/
   private String studentId;
    /**学生名称*/
   private String sname;
    /**日期(开始日期)*/
   private String starttime;
   /**请假开始时刻*/
   private String timekaishi;
    /**请假结束时刻*/
   private String timejieshu;
    /**日期(结束日期)*/
   private String endtime;
    /**请假所属时段Id*/
   private String TimeSlotid;
    /**天数*/
   private String numbers;
    /**请假日期*/
   private String addtime;
    /**请假理由*/
   private String leaveReason;
    /**家长确认*/
   private String pconfirm;
    /**教师确认*/
   private String confirmtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getTimekaishi() {
        return timekaishi;
    }

    public void setTimekaishi(String timekaishi) {
        this.timekaishi = timekaishi;
    }

    public String getTimejieshu() {
        return timejieshu;
    }

    public void setTimejieshu(String timejieshu) {
        this.timejieshu = timejieshu;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getTimeSlotid() {
        return TimeSlotid;
    }

    /**
     * The parameter is lower camel case while the field starts with a capital, so the plain
     * assignment works without this; renaming the field to match the parameter would turn this
     * line into a self-assignment that stores nothing.
     */
    public void setTimeSlotid(String timeSlotid) {
        TimeSlotid = timeSlotid;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getPconfirm() {
        return pconfirm;
    }

    public void setPconfirm(String pconfirm) {
        this.pconfirm = pconfirm;
    }

    public String getConfirmtime() {
        return confirmtime;
    }

    public void setConfirmtime(String confirmtime) {
        this.confirmtime = confirmtime;
    }
}
