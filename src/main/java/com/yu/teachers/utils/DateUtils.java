package com.yu.teachers.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Turns epoch milliseconds (the server sends them as strings; callers parse them first) into
 * display text in the device's time zone.
 */
public class DateUtils {

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * yyyy-MM-dd; AddQingjiaActivity parses this text back with the same pattern.
     */
    public static String getDateToString(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    //年月日
    public static String t2SYMD(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    //月日时分
    public static String t2sMDHM(long millis) {
        return format(millis, "MM-dd HH:mm");
    }

    //年月日时分
    public static String t2sYMDHM(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String timestamps2String(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Chat time: "HH:mm" today, "MM-dd HH:mm" earlier this year, otherwise "yyyy-MM-dd HH:mm".
     */
    public static String getDateStr(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format(millis, "yyyy-MM-dd HH:mm");
        }
        if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            return format(millis, "MM-dd HH:mm");
        }
        return format(millis, "HH:mm");
    }
}
