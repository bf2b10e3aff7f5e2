package com.yu.teachers.bean;

/**
 * A points history entry; type is the reason code, addtime a millisecond timestamp as text.
 */
public class VJiFengModel {
    private String type;
    private String number;
    private String addtime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
