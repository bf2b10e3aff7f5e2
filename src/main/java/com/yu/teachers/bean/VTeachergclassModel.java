/*
 * A plain holder for one class with its id, enrollment year, name and a boolean flag; the in/out
 * screen joins enrollment year, the 级 suffix and name into its class label and sends classid as
 * the query filter.
 */
package com.yu.teachers.bean;

public class VTeachergclassModel {

    /**班级Id*/
   private String classid;
    /**入校年份*/
   private String EnrollYear;
   private String name;
   private boolean IsTrue;

    /**
     * The accessor pair is isTrue/setTrue for the field IsTrue, so by JavaBean naming rules the
     * property is called true rather than isTrue.
     */
    public boolean isTrue() {
        return IsTrue;
    }

    public void setTrue(boolean aTrue) {
        IsTrue = aTrue;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getEnrollYear() {
        return EnrollYear;
    }

    public void setEnrollYear(String enrollYear) {
        EnrollYear = enrollYear;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
