package com.yu.teachers.bean;

import java.io.Serializable;

/**
 * A homework item of one class. imgPath is the JSON text of a list of AnnexFile; addtime is a
 * millisecond timestamp as text. Serializable, as it is passed in an Intent.
 */
public class VhomeworkModel implements Serializable {
    private String id;
    private String title;
    private String detail;
    private String imgPath;
    private String addtime;
    /** 入学年份 */
    private String EnrollYear;
    /** 班级名称 */
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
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
}
