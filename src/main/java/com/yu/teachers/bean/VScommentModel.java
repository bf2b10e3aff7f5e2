package com.yu.teachers.bean;

/**
 * One comment: text, teacher name and ctime (a millisecond timestamp as text).
 */
public class VScommentModel {
    private String comment;
    private String name;
    private String ctime;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
