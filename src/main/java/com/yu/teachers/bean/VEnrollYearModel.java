package com.yu.teachers.bean;

/**
 * A year that has growth records for a student.
 */
public class VEnrollYearModel {
    private String years;

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
