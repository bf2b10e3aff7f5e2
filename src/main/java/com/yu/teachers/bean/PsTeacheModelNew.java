/*
 * Holds the registration form as eight string fields, each with a getter and setter, so that a
 * JSON mapper writes every key.
 */
package com.yu.teachers.bean;

/**
 * Request body for a teacher's self-registration (User/AddTeacherZhuCe), sent as JSON. courseId and
 * teachclass are comma-terminated id lists; sid is the school id from the invitation code.
 */
public class PsTeacheModelNew {
    /**
     * The teacher's name as typed.
     */
    private String name;
    private String phone;
    /**
     * Kept as text in whatever form the screen sets.
     */
    private String sex;
    /**
     * The date text from the form.
     */
    private String birthday;
    /** 科目Id */
    private String courseId;
    /** 任课班级Id */
    private String teachclass;
    /** 班主任班级Id */
    private String tutorclassId;
    /** 学校Id */
    private String sid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Each id is followed by a comma, so the classes 3 and 5 give "3,5,".
     */
    public String getTeachclass() {
        return teachclass;
    }

    public void setTeachclass(String teachclass) {
        this.teachclass = teachclass;
    }

    /**
     * The class this teacher leads as head teacher, apart from the classes taught.
     */
    public String getTutorclassId() {
        return tutorclassId;
    }

    public void setTutorclassId(String tutorclassId) {
        this.tutorclassId = tutorclassId;
    }

    /**
     * Comes from the invitation code, not from the form fields.
     */
    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
