/*
 * Links a student id and name to a score kept as text, so a value such as "92.5" or an empty
 * string passes through unchanged and must be parsed by any reader needing a number.
 */
package com.yu.teachers.bean;

/**
 * One student's score on an exam.
 */
public class VscoreDetailModel {
    private String studentId;
    private String sname;
    private String score;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
