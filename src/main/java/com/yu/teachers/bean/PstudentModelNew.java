package com.yu.teachers.bean;

import java.util.List;

/**
 * Request body for adding (Student/AddStudentNew) or saving (Student/BaoCunStudentNew, with id) a
 * student together with the parent contacts, sent as JSON. sex is "0"/"1"; stype is "0" for a
 * day student and "1" for a boarder.
 */
public class PstudentModelNew {
    /** 学生Id, only set when editing */
    private String id;
    /** 学生姓名 */
    private String sname;
    /** 身份证号码 */
    private String sno;
    private String sex;
    /** 0 走读, 1 住校 */
    private String stype;
    private String birthday;
    /** 班级Id */
    private String classId;
    /** 家长 */
    private List<JiaZhang> jiazhang;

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

    public List<JiaZhang> getJiazhang() {
        return jiazhang;
    }

    public void setJiazhang(List<JiaZhang> jiazhang) {
        this.jiazhang = jiazhang;
    }
}
