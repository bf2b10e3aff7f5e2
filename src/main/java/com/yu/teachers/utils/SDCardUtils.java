package com.yu.teachers.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SDCardUtils {
    /**
     * A log file past this size is started afresh, so logs do not grow without end.
     */
    private static final long MAX_SIZE = 512 * 1024;

    /**
     * Appends a time-stamped entry to <app external files>/log/title. Failures (no storage,
     * no context) are ignored: logging must never break a request.
     */
    public static void putLog(Context context, String title, String content) {
        if (context == null || title == null) {
            return;
        }
        try {
            File dir = context.getExternalFilesDir("log");
            if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                return;
            }
            File file = new File(dir, title);
            boolean append = file.length() < MAX_SIZE;
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            try (Writer w = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8")) {
                w.write(time + "\n" + content + "\n\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
