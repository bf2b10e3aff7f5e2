// Stand-in for com.ess.filepicker.SelectCreator (not served): options of the file picker and its start.
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

public final class SelectCreator {
    private final Activity activity;
    private int maxCount = 10;
    private String[] fileTypes = new String[0];
    private int requestCode;
    private int theme;

    SelectCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectCreator setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Extensions without the dot, e.g. "pdf"; none means every file. */
    public SelectCreator setFileTypes(String... types) {
        this.fileTypes = types == null ? new String[0] : types.clone();
        return this;
    }

    public SelectCreator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public SelectCreator setTheme(int themeResId) {
        this.theme = themeResId;
        return this;
    }

    /** Opens SelectFileByScanActivity; the result carries "extra_result_selection", an ArrayList of EssFile. */
    public void start() {
        Intent i = new Intent(activity, SelectFileByScanActivity.class)
                .putExtra(SelectFileByScanActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(SelectFileByScanActivity.EXTRA_FILE_TYPES, fileTypes)
                .putExtra(SelectFileByScanActivity.EXTRA_THEME, theme);
        activity.startActivityForResult(i, requestCode);
    }
}
