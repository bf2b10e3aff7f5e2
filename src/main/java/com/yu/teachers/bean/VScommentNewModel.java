/*
 * Groups one student name with the list of comment records about that student; the list is stored
 * as given and stays null if never set.
 */
package com.yu.teachers.bean;

import java.util.List;

/**
 * A student with the comments written about them.
 */
public class VScommentNewModel {
    private String sname;
    private List<VScommentModel> pingYus;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public List<VScommentModel> getPingYus() {
        return pingYus;
    }

    public void setPingYus(List<VScommentModel> pingYus) {
        this.pingYus = pingYus;
    }
}
