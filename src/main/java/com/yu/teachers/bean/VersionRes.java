/*
 * Holds a version check reply: an integer version number, an APK address and version name, and a
 * force value kept as a String rather than a boolean, with only getters and setters and no
 * comparison logic.
 */
package com.yu.teachers.bean;

public class VersionRes {
    private int V;
    private String ApkAddress;
    private String ApkVName;
    private String force;

    public int getV() {
        return V;
    }

    public void setV(int v) {
        V = v;
    }

    public String getApkAddress() {
        return ApkAddress;
    }

    public void setApkAddress(String apkAddress) {
        ApkAddress = apkAddress;
    }

    public String getApkVName() {
        return ApkVName;
    }

    public void setApkVName(String apkVName) {
        ApkVName = apkVName;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }
}
