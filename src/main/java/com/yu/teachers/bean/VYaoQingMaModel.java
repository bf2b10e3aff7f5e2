package com.yu.teachers.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of an invitation-code check: the school with its subjects and classes. Serializable, as
 * it is passed in an Intent.
 */
public class VYaoQingMaModel implements Serializable {
    private String schoolid;
    private String schoolname;
    private List<kemu> kemus;
    private List<banji> banjis;

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public List<kemu> getKemus() {
        return kemus;
    }

    public void setKemus(List<kemu> kemus) {
        this.kemus = kemus;
    }

    public List<banji> getBanjis() {
        return banjis;
    }

    public void setBanjis(List<banji> banjis) {
        this.banjis = banjis;
    }
}
