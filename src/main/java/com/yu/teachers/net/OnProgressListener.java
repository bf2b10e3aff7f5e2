/*
 * Callbacks from downLoadFile: whole-percent progress, then success with the file name, or
 * failure.
 */
package com.yu.teachers.net;

public interface OnProgressListener {

    void onSucess(int requestCode, String fileName);

    void onFail(int requestCode, String info);

    void onProgress(int requestCode, int progress);
}
