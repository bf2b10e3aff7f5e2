/*
 * Holds one student's profile, class placement and list of parents. Serializing it also serializes
 * the parents list, so that succeeds only if the JiaZhang elements are Serializable too.
 */
package com.yu.teachers.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A student with class and parent contacts. Serializable, as it is passed in Intents.
 */
public class VstudentModel implements Serializable {
    /** 学生Id */
    private String id;
    /**
     * Student's name; the class name lives in the separate field name below, so sname and name are
     * not interchangeable.
     */
    private String sname;
    /** 身份证号码 */
    private String sno;
    /** 0 男, 1 女 */
    private String sex;
    /** 0 走读, 1 住校; may be null */
    private String stype;
    private String birthday;
    /**
     * Id of the student's class, stored beside the class name and enrollment year; nothing here
     * keeps the three in step.
     */
    private String classId;
    /** 入学年份 */
    private String EnrollYear;
    /** 班级名称 */
    private String name;
    /**
     * Parent list exactly as passed to the setter; it is null until set, so check before
     * iterating.
     */
    private List<JiaZhang> parents;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getEnrollYear() {
        return EnrollYear;
    }

    public void setEnrollYear(String enrollYear) {
        EnrollYear = enrollYear;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<JiaZhang> getParents() {
        return parents;
    }

    public void setParents(List<JiaZhang> parents) {
        this.parents = parents;
    }
}
