package com.yu.teachers.bean;

/**
 * BaseResult carrying a single VNoticeModel in data, null until setData is called.
 */
public class ObjectResultOfVNoticeModel extends BaseResult {
    private VNoticeModel data;

    public VNoticeModel getData() {
        return data;
    }

    public void setData(VNoticeModel data) {
        this.data = data;
    }
}
