package com.yu.teachers.bean;

/**
 * One app session (login to logout time). Kept as JSON in the shared preferences and posted as a
 * list to User/PostAppUseRecord, so it has getters and setters.
 */
public class UseRecord {
    private String userId;
    private String device;
    /** yyyy-MM-dd HH:mm:ss */
    private String loginTime;
    /** yyyy-MM-dd HH:mm:ss */
    private String logoutTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }
}
