package com.yu.teachers.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

public class ImgUtils {
    /**
     * 保存图片到系统相册 through MediaStore, then tells the user whether it worked.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        String uri = null;
        try {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp,
                    "IMG_" + System.currentTimeMillis(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean ok = uri != null;
        Toast.makeText(context, ok ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        return ok;
    }
}
