// Stand-in for com.yuyh.library.imgsel.config.ISListConfig (not served): options of the image list screen.
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean multiSelect = true;
    public boolean rememberSelected = true;
    public int btnBgColor = Color.TRANSPARENT;
    public int btnTextColor = Color.WHITE;
    public int statusBarColor = 0xFF3F51B5;
    public int backResId = -1;
    public String title = "图片";
    public int titleColor = Color.WHITE;
    public int titleBgColor = 0xFF3F51B5;
    public boolean needCrop;
    public boolean needCamera = true;
    public int maxNum = 9;

    public static class Builder {
        private final ISListConfig c = new ISListConfig();

        public Builder multiSelect(boolean v) { c.multiSelect = v; return this; }
        public Builder rememberSelected(boolean v) { c.rememberSelected = v; return this; }
        public Builder btnBgColor(int v) { c.btnBgColor = v; return this; }
        public Builder btnTextColor(int v) { c.btnTextColor = v; return this; }
        public Builder statusBarColor(int v) { c.statusBarColor = v; return this; }
        public Builder backResId(int v) { c.backResId = v; return this; }
        public Builder title(String v) { c.title = v; return this; }
        public Builder titleColor(int v) { c.titleColor = v; return this; }
        public Builder titleBgColor(int v) { c.titleBgColor = v; return this; }
        public Builder needCrop(boolean v) { c.needCrop = v; return this; }
        public Builder needCamera(boolean v) { c.needCamera = v; return this; }
        public Builder maxNum(int v) { c.maxNum = v; return this; }

        public ISListConfig build() {
            return c;
        }
    }
}
