/*
 * Holds one row of the conversation list as seven text fields with getters and setters, and has no
 * logic of its own.
 */
package com.yu.teachers.bean;

/**
 * One conversation of the chat list: the student, the parent contact, the last message, its time
 * and the unread count (num, an integer as text).
 */
public class VcomXiaoXiLieBiaoModel {
    /**
     * Identifies the conversation's student; sname and the two contact fields are display text
     * stored alongside it.
     */
    private String studentId;
    private String sname;
    private String contactsName;
    private String contactsPhone;
    private String detail;
    /**
     * Time of the last message as text; DateUtils.getDateStr takes a long, so parse it first.
     */
    private String addtime;
    /**
     * Unread count as text, e.g. "3"; parse it to an int before comparing with zero, since "0" and
     * "00" differ as strings.
     */
    private String num;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
