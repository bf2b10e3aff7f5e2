package com.yu.teachers.bean;

/**
 * EventBus event for a push notice; type "interact" makes the chat screens reload.
 */
public class NoticeEntity {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
