/*
 * Holds a row of sno, sName and three t values as strings; the three t getters turn a missing
 * value into the placeholder 无数据.
 */
package com.yu.teachers.bean;

public class UserTempteratureMode {
    private String sno;
    private String sName;
    private String tOne;
    private String tTwo;
    private String tThree;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String gettOne() {
        // The placeholder is written back into the field, so later reads return it too; an empty
        // string is kept as is, and settOne can replace the placeholder.
        if (tOne == null) {
            tOne = "无数据";
        }
        return tOne;
    }

    public void settOne(String tOne) {
        this.tOne = tOne;
    }

    public String gettTwo() {
        if (tTwo == null) {
            tTwo = "无数据";
        }
        return tTwo;
    }

    public void settTwo(String tTwo) {
        this.tTwo = tTwo;
    }

    public String gettThree() {
        if (tThree == null) {
            tThree = "无数据";
        }
        return tThree;
    }

    public void settThree(String tThree) {
        this.tThree = tThree;
    }
}
