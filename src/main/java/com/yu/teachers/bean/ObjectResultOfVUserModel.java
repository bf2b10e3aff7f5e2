package com.yu.teachers.bean;

/**
 * Adds one VUserModel to BaseResult, stored and returned as the same reference.
 */
public class ObjectResultOfVUserModel extends BaseResult {
    private VUserModel data;

    public VUserModel getData() {
        return data;
    }

    public void setData(VUserModel data) {
        this.data = data;
    }
}
