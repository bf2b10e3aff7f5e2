// Stand-in for com.yuyh.library.imgsel.common.ImageLoader (not served): how the image selector draws a thumbnail.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
