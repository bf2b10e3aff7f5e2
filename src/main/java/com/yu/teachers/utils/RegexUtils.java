package com.yu.teachers.utils;

public class RegexUtils {
    /**
     * 8-16位字母数字的组合：only letters and digits, with at least one of each.
     */
    private static final String PWD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";

    public static boolean checkPwd(String pwd) {
        return pwd != null && pwd.matches(PWD);
    }
}
