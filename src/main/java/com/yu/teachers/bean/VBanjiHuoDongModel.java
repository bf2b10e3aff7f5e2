/*
 * Holds one class activity as string fields for a JSON mapper. The screens compare the fields with
 * "0" and "1" as text, not as numbers.
 */
package com.yu.teachers.bean;

/**
 * A class activity. verifyState "0" is pending review; bRead "1" is read.
 */
public class VBanjiHuoDongModel {
    private String id;
    private String title;
    private String addtime;
    /**
     * Only "0", pending review, is named; other values are not defined here.
     */
    private String verifyState;
    private String bRead;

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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }

    /**
     * The lowercase b after get matches the field, so the bean property name stays bRead.
     */
    public String getbRead() {
        return bRead;
    }

    public void setbRead(String bRead) {
        this.bRead = bRead;
    }
}
