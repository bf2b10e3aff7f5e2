/*
 * Pairs a class name with the list of its student contacts; the getter returns the stored list
 * itself, so changes made to it show up here.
 */
package com.yu.teachers.bean;

import java.util.List;

/**
 * A class with its student/parent contacts.
 */
public class VgclassModel {
    /** 班级名称 */
    private String name;
    private List<VstudentContactModel> studentcontacts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VstudentContactModel> getStudentcontacts() {
        return studentcontacts;
    }

    public void setStudentcontacts(List<VstudentContactModel> studentcontacts) {
        this.studentcontacts = studentcontacts;
    }
}
