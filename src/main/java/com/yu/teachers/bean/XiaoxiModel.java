package com.yu.teachers.bean;

/**
 * One chat message. type "1" is text and "2" an image path in detail; stype picks the side.
 */
public class XiaoxiModel {
    private String type;
    private String stype;
    private String detail;
    private String addtime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
