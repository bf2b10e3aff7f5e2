package com.yu.teachers.bean;

/**
 * The latest school notice: title and the page it opens.
 */
public class VNoticeModel {
    private String title;
    private String htmladd;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtmladd() {
        return htmladd;
    }

    public void setHtmladd(String htmladd) {
        this.htmladd = htmladd;
    }
}
