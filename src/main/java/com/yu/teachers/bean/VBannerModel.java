package com.yu.teachers.bean;

/**
 * A banner: image path (after the prefix of the reply) and the link it opens.
 */
public class VBannerModel {
    private String imgPath;
    private String hyperLink;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getHyperLink() {
        return hyperLink;
    }

    public void setHyperLink(String hyperLink) {
        this.hyperLink = hyperLink;
    }
}
