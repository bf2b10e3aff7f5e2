/*
 * Describes one exam of one class through six text fields with getters and setters; with only
 * String fields, serializing it writes the whole object and restores it the same way.
 */
package com.yu.teachers.bean;

import java.io.Serializable;

/**
 * A published exam of one class. Serializable, as it is passed in an Intent.
 */
public class VscoreModel implements Serializable {
    private String id;
    /** 考试名称 */
    private String name;
    /** 科目名称 */
    private String cname;
    /** 考试时间; may be null */
    private String shijian;
    /** 入学年份 */
    private String EnrollYear;
    /** 班级名称 */
    private String gname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getEnrollYear() {
        return EnrollYear;
    }

    public void setEnrollYear(String enrollYear) {
        // The assignment needs no "this." because the parameter enrollYear differs in case from
        // the field EnrollYear.
        EnrollYear = enrollYear;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }
}
