package com.yu.teachers.bean;

/**
 * A gate in/out record of a student. recordtime is a millisecond timestamp as text and also the
 * paging cursor; rState is the state text (入校 or 离校).
 */
public class VinoutRecordModel {
    private String studentId;
    private String sname;
    private String cardno;
    private String rState;
    private String schoolname;
    private String recordtime;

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

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getrState() {
        return rState;
    }

    public void setrState(String rState) {
        this.rState = rState;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(String recordtime) {
        this.recordtime = recordtime;
    }
}
