/*
 * Carries the logged-in teacher's account and profile as text fields, each with a plain getter and
 * setter. Being Serializable lets the whole object be written out and read back in one piece, and
 * because every field is a String, nothing else needs to be serializable for that to work.
 */
package com.yu.teachers.bean;

import java.io.Serializable;

/**
 * The logged-in teacher (User/Userinfo). It is kept locally as the member info, so it has setters
 * and getters for every field, and is Serializable.
 */
public class VUserModel implements Serializable {
    /**
     * User id of the account, a separate field from teacherId below; neither is derived from the
     * other.
     */
    private String u_id;
    /** 学校Id */
    private String u_icId;
    /** 登录手机号 */
    private String u_account;
    private String name;
    private String schoolname;
    /**
     * Name of the class taught, as display text.
     */
    private String teachclassname;
    private String teacherId;
    /**
     * Birthday as free text; no format is enforced here.
     */
    private String birthday;
    /** 0 男, 1 女 */
    private String sex;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getU_icId() {
        return u_icId;
    }

    public void setU_icId(String u_icId) {
        this.u_icId = u_icId;
    }

    public String getU_account() {
        return u_account;
    }

    public void setU_account(String u_account) {
        this.u_account = u_account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getTeachclassname() {
        return teachclassname;
    }

    public void setTeachclassname(String teachclassname) {
        this.teachclassname = teachclassname;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
