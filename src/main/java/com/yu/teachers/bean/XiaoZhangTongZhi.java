/*
 * Holds one principal's notice as five text fields with getters and setters and no logic.
 */
package com.yu.teachers.bean;

/**
 * A principal's notice. isloke "0" is unread; timeAdd is a millisecond timestamp as text.
 */
public class XiaoZhangTongZhi {
    private String id;
    private String title;
    /**
     * Read flag as text; "0".equals(isloke) is false for null, so a missing value does not count
     * as unread.
     */
    private String isloke;
    private String timeAdd;
    /**
     * Address of the page the notice opens.
     */
    private String addhtml;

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

    public String getIsloke() {
        return isloke;
    }

    public void setIsloke(String isloke) {
        this.isloke = isloke;
    }

    public String getTimeAdd() {
        return timeAdd;
    }

    public void setTimeAdd(String timeAdd) {
        this.timeAdd = timeAdd;
    }

    public String getAddhtml() {
        return addhtml;
    }

    public void setAddhtml(String addhtml) {
        this.addhtml = addhtml;
    }
}
