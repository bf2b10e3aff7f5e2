package com.yu.teachers.bean;

/**
 * A permission tile of the work page: perid, label and badge count (an integer as text).
 */
public class VperModel {
    private String perid;
    private String pername;
    private String number;

    public String getPerid() {
        return perid;
    }

    public void setPerid(String perid) {
        this.perid = perid;
    }

    public String getPername() {
        return pername;
    }

    public void setPername(String pername) {
        this.pername = pername;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
