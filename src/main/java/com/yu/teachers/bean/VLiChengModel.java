/*
 * Holds one growth record entry as five text fields with a getter and setter each; there is no
 * logic here, so checks such as which type opens a page belong to whoever reads these values.
 */
package com.yu.teachers.bean;

/**
 * A growth record entry. type "1".."4"; only type "4" opens htmlladdress. addtime is a
 * millisecond timestamp as text.
 */
public class VLiChengModel {
    private String type;
    private String title;
    /**
     * Kept as text, but the DateUtils methods take a long, so this must be parsed first, e.g.
     * "1500000000000" becomes 1500000000000L.
     */
    private String addtime;
    private String imageaddress;
    private String htmlladdress;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getImageaddress() {
        return imageaddress;
    }

    public void setImageaddress(String imageaddress) {
        this.imageaddress = imageaddress;
    }

    public String getHtmlladdress() {
        return htmlladdress;
    }

    public void setHtmlladdress(String htmlladdress) {
        this.htmlladdress = htmlladdress;
    }
}
