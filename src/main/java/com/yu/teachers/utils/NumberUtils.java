package com.yu.teachers.utils;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Body-temperature readings as the server sends them: a number such as "36.5", or a placeholder
 * ("无数据") when nothing was entered for that time slot.
 */
public class NumberUtils {
    /**
     * Normal range, 35.0 <= t < 37.3.
     */
    private static final double LOW = 35.0;
    private static final double HIGH = 37.3;

    private static Double parse(String reading) {
        if (reading == null) {
            return null;
        }
        try {
            return Double.valueOf(reading.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * True when the slot has no usable reading (empty, placeholder, not a number) or the reading is
     * outside the normal range. Only then may a reading be entered (again) for that slot.
     */
    public static boolean isUnnormal(String reading) {
        Double t = parse(reading);
        return t == null || t < LOW || t >= HIGH;
    }

    /**
     * Writes the reading; a missing one is grey, an abnormal one red. Colours are set every time
     * because list rows are recycled.
     */
    public static void setContent(TextView tv, String reading) {
        Double t = parse(reading);
        if (t == null) {
            tv.setText(reading == null || reading.isEmpty() ? "无数据" : reading);
            tv.setTextColor(Color.parseColor("#999999"));
        } else {
            tv.setText(reading.trim());
            tv.setTextColor(isUnnormal(reading) ? Color.RED : Color.parseColor("#333333"));
        }
    }
}
