package com.yu.teachers.bean;

/**
 * BaseResult subclass holding one VYaoQingMaModel object, exposed by a plain getter and setter.
 */
public class ObjectResultOfVYaoQingMaModel extends BaseResult {
    private VYaoQingMaModel data;

    public VYaoQingMaModel getData() {
        return data;
    }

    public void setData(VYaoQingMaModel data) {
        this.data = data;
    }
}
