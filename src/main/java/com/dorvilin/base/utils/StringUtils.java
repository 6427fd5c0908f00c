/*
 * Null-safe string checks: emptiness, equality with or without case, and an eleven-digit pattern
 * check.
 */
package com.dorvilin.base.utils;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEquals(String str1, String str2) {
        // Two nulls count as equal; a null against a non-null value is unequal.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    public static boolean isEqualsIgnoreCase(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    //手机号：1开头的11位数字
    public static boolean isPhone(String phone) {
        // 12345678901 matches; ten-digit input or a leading 0 fails, and null returns false.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
