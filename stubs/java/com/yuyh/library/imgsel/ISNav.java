// Stand-in for com.yuyh.library.imgsel.ISNav (not served): keeps the app's ImageLoader and opens the image list screen.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    /** Draws path into imageView through the registered loader (nothing is drawn before init). */
    public void displayImage(Context context, String path, android.widget.ImageView imageView) {
        if (imageLoader != null) imageLoader.displayImage(context, path, imageView);
    }

    /** source: an Activity or a support Fragment; the result comes back to it as the "result" String ArrayList. */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        if (source instanceof Activity) {
            Activity a = (Activity) source;
            a.startActivityForResult(ISListActivity.intent(a, config), requestCode);
        } else if (source instanceof android.support.v4.app.Fragment) {
            android.support.v4.app.Fragment f = (android.support.v4.app.Fragment) source;
            f.startActivityForResult(ISListActivity.intent(f.getActivity(), config), requestCode);
        } else if (source instanceof android.app.Fragment) {
            android.app.Fragment f = (android.app.Fragment) source;
            f.startActivityForResult(ISListActivity.intent(f.getActivity(), config), requestCode);
        } else {
            throw new IllegalArgumentException("source must be an Activity or a Fragment: " + source);
        }
    }
}
