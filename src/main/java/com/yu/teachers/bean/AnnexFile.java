package com.yu.teachers.bean;

/**
 * A homework attachment: local path, file name and the url the upload returned. The path "addFile"
 * marks the add button in the attachment grid.
 */
public class AnnexFile {
    private String name;
    private String path;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
