// Stand-in for com.ess.filepicker.FilePicker (not served): entry point of the file picker, FilePicker.from(activity)....start().
package com.ess.filepicker;

import android.app.Activity;

public final class FilePicker {
    private final Activity activity;

    private FilePicker(Activity activity) {
        this.activity = activity;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity);
    }

    /** Picks files by extension, scanning external storage. */
    public SelectCreator chooseForMimeType() {
        return new SelectCreator(activity);
    }
}
