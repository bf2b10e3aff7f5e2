/*
 * A serializable class record holding an id, enrollment year and a boolean flag exposed as
 * isTrue/setTrue; it is like VTeachergclassModel but keyed by id and without a name.
 */
package com.yu.teachers.bean;

import java.io.Serializable;

public class banji implements Serializable{
    private String id;   /**班级Id*/
    private String EnrollYear;  /**入校年份*/
    private boolean IsTrue;

    public boolean isTrue() {
        return IsTrue;
    }

    public void setTrue(boolean aTrue) {
        IsTrue = aTrue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnrollYear() {
        return EnrollYear;
    }

    public void setEnrollYear(String enrollYear) {
        EnrollYear = enrollYear;
    }
}
