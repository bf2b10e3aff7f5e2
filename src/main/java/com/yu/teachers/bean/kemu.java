package com.yu.teachers.bean;

import java.io.Serializable;

/**
 * A subject offered by the school, with a client-side checked flag (IsTrue) for the picker.
 * Serializable, as the list is passed in an Intent.
 */
public class kemu implements Serializable {
    /** 科目Id */
    private String id;
    /** 科目名称 */
    private String name;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
