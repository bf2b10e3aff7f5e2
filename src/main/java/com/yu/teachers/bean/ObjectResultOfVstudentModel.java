package com.yu.teachers.bean;

/**
 * BaseResult with one VstudentModel in data; CollectionResultOfVstudentModel carries a list of
 * them.
 */
public class ObjectResultOfVstudentModel extends BaseResult {
    private VstudentModel data;

    public VstudentModel getData() {
        return data;
    }

    public void setData(VstudentModel data) {
        this.data = data;
    }
}
