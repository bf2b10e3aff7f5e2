/*
 * Keeps app state in private SharedPreferences files, each opened through the application context.
 * The member info is stored as one fastjson string and parsed back on read. Every write uses
 * apply(), so the disk write is queued, while a read that follows in the same process already sees
 * the new value. Getters return the caller's default when a key is missing.
 */
package com.yu.teachers.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.app.App;
import com.yu.teachers.bean.VUserModel;

/**
 * SharedPreferences facade. Four files are kept apart so each clear touches only its own data:
 * the login session (tokens, flags, cached values), the member info, the remembered account and
 * the current password. The overloads without a Context use App.context.
 */
public class SPUtils {
    /**
     * The session file holds tokens, flags and the use-record entry, so clear() removes all of
     * them at once.
     */
    private static final String FILE_NAME = "share_data";
    private static final String MEMBER_FILE = "member_info";
    private static final String ZHANGHAO_FILE = "zhanghao";
    private static final String PWD_FILE = "current_pwd";
    /**
     * Key under which the member file stores the whole user as one JSON string.
     */
    private static final String KEY_MEMBER = "memberInfo";
    /**
     * Key of the cached use record inside the session file; clearUseRecord removes this key on its
     * own.
     */
    private static final String KEY_USE_RECORD = "useRecordInfos";

    /**
     * Resolving through the application context means every caller reaches the same file,
     * whichever Context it passes in.
     */
    private static SharedPreferences sp(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 获取登录用户信息，未登录返回null
     */
    public static VUserModel getMemberInfo() {
        // A null App.context is treated as not logged in instead of failing.
        if (App.context == null) {
            return null;
        }
        String json = sp(App.context, MEMBER_FILE).getString(KEY_MEMBER, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Unparseable JSON is treated as no user, so a corrupt entry behaves like a logged-out
        // state rather than throwing.
        try {
            return JSON.parseObject(json, VUserModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 保存登录用户信息（JSON）
     */
    public static void setMemberInfo(Context context, VUserModel user) {
        // The whole user is overwritten as one string, so there are no per-field keys to keep in
        // step.
        sp(context, MEMBER_FILE).edit().putString(KEY_MEMBER, JSON.toJSONString(user)).apply();
    }

    public static void clearMemberInfo(Context context) {
        sp(context, MEMBER_FILE).edit().clear().apply();
    }

    /**
     * Ends the session: tokens, flags, cached values and the current password go. The remembered
     * account (clearphone) and the member info (clearMemberInfo) have their own clears.
     */
    public static void clear(Context context) {
        sp(context, FILE_NAME).edit().clear().apply();
        // These are two separate apply() calls, and they leave the member and account files
        // untouched.
        sp(context, PWD_FILE).edit().clear().apply();
    }

    /**
     * Requires App.context to be non-null, because sp() calls getApplicationContext on whatever
     * Context it receives.
     */
    public static String getString(String key, String defValue) {
        return getString(App.context, key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context, FILE_NAME).getString(key, defValue);
    }

    public static void setString(String key, String value) {
        setString(App.context, key, value);
    }

    public static void setString(Context context, String key, String value) {
        sp(context, FILE_NAME).edit().putString(key, value).apply();
    }

    public static void setBoolen(Context context, String key, boolean value) {
        sp(context, FILE_NAME).edit().putBoolean(key, value).apply();
    }

    /**
     * 清除本地使用记录
     */
    public static void clearUseRecord(Context context) {
        // Removes only the use-record key and keeps the session's tokens and flags.
        sp(context, FILE_NAME).edit().remove(KEY_USE_RECORD).apply();
    }

    //密码强度是否合格
    public static boolean getValidateFlag(Context context, String key, boolean defValue) {
        // Stored in the session file, so after clear() this returns defValue again.
        return sp(context, FILE_NAME).getBoolean(key, defValue);
    }

    public static void setValidateFlag(String key, boolean value) {
        sp(App.context, FILE_NAME).edit().putBoolean(key, value).apply();
    }

    //当前登录密码
    public static String getCurrentPwd(Context context, String key, String defValue) {
        // Lives in its own file, which clear() empties and clearphone leaves alone.
        return sp(context, PWD_FILE).getString(key, defValue);
    }

    public static void setCurrentPwd(String key, String value) {
        sp(App.context, PWD_FILE).edit().putString(key, value).apply();
    }

    //记住的账号
    public static String getZhanghaoString(Context context, String key, String defValue) {
        // The remembered account survives clear(); clearphone is the only method that empties this
        // file.
        return sp(context, ZHANGHAO_FILE).getString(key, defValue);
    }

    public static void setZhanghaoString(String key, String value) {
        sp(App.context, ZHANGHAO_FILE).edit().putString(key, value).apply();
    }

    public static void clearphone(Context context) {
        sp(context, ZHANGHAO_FILE).edit().clear().apply();
    }
}
