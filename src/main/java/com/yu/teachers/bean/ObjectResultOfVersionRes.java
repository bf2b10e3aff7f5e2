package com.yu.teachers.bean;

/**
 * Carries a single VersionRes next to BaseResult's code and message fields.
 */
public class ObjectResultOfVersionRes extends BaseResult {
    private VersionRes data;

    public VersionRes getData() {
        return data;
    }

    public void setData(VersionRes data) {
        this.data = data;
    }
}
