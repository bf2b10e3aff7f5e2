/*
 * Saves a bitmap as a full-quality JPEG in the shared Pictures folder, named by the current time
 * in milliseconds. It then broadcasts a media-scan request for the file and shows a toast with the
 * outcome.
 */
package com.yu.teachers.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class ImgUtils {
    /**
     * 保存图片到系统相册: writes a JPEG into the public Pictures folder, asks the media scanner to
     * add it, then tells the user whether it worked.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // Becomes true only when compress reports success, so an exception before that leaves the
        // toast and return value at failure.
        boolean ok = false;
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The finally block closes the stream whether or not compress throws.
                ok = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            // Sent only after the stream is closed, so the scanner finds the finished file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context, ok ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        return ok;
    }
}
