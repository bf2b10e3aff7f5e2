package com.yu.teachers.bean;

/**
 * One student's score row. A list of these is the JSON body of Index/Addscore and
 * Index/BaoCunscore; the screens also edit score in place.
 */
public class PScoreDetailModel {
    private String studentId;
    /** 学生姓名 */
    private String name;
    private String score;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
