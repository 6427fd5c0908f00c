/*
 * Reads and writes one SharedPreferences file by name, storing ints as strings and objects as
 * GsonUtils JSON. Writes use apply, so they show at once in memory and reach disk later.
 */
package com.dorvilin.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvilin.BaseApp;

/**
 * SharedPreferences存储，对象以json保存
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String fileName) {
        sp = BaseApp.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static SPUtils get(String fileName) {
        return new SPUtils(fileName);
    }

    //值均以明文保存
    public SPUtils enableEncrypt(boolean encrypt) {
        return this;
    }

    public String readString(String key) {
        // An absent key reads as an empty string, the same as a stored empty value; hasKey tells
        // them apart.
        return sp.getString(key, "");
    }

    public void write(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void write(String key, int value) {
        write(key, String.valueOf(value));
    }

    public void writeObject(String key, Object value) {
        write(key, GsonUtils.toJson(value));
    }

    public <T> T readObject(String key, Class<T> clazz) {
        String json = readString(key);
        // Absent or empty values give null rather than a parsed object.
        return StringUtils.isEmpty(json) ? null : GsonUtils.toBean(json, clazz);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public boolean hasKey(String key) {
        return sp.contains(key);
    }
}
