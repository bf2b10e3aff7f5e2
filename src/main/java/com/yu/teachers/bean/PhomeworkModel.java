package com.yu.teachers.bean;

/**
 * Request body for publishing homework (Index/AddHomeWork), sent as JSON. classId is a
 * comma-terminated list of class ids and imgPath is the JSON text of a list of AnnexFile.
 */
public class PhomeworkModel {
    private String classId;
    private String title;
    private String detail;
    private String imgPath;
    private String schoolId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
