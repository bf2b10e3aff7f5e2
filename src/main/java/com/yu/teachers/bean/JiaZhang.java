package com.yu.teachers.bean;

import java.io.Serializable;

/**
 * A parent contact of a student: name, relation (or nickname) and phone. Serializable, since it
 * travels in Intents inside VstudentModel and as a list; also part of the PstudentModelNew body.
 */
public class JiaZhang implements Serializable {
    /** 家长姓名 */
    private String contactsName;
    /** 称呼 */
    private String contactsCall;
    /** 电话 */
    private String contactsPhone;

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsCall() {
        return contactsCall;
    }

    public void setContactsCall(String contactsCall) {
        this.contactsCall = contactsCall;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }
}
