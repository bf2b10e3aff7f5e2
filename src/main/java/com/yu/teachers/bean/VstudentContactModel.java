/*
 * Holds a student id and name with one parent contact's name and phone, all as text; each instance
 * carries exactly one contact, so several contacts of the same student take several instances.
 */
package com.yu.teachers.bean;

/**
 * A student with one parent contact.
 */
public class VstudentContactModel {
    private String studentId;
    private String sname;
    private String contactsName;
    /**
     * Phone number kept as text, so leading zeros and a plus sign survive.
     */
    private String contactsPhone;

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
}
