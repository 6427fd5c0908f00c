/*
 * Wraps one shared Gson instance for object-to-JSON conversion, single-key lookups in a JSON
 * object, and loose parsing into a map.
 */
package com.dorvilin.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class GsonUtils {

    private static final Gson gson = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 取json中key的值：基本类型返回其文本，对象/数组返回其json，缺失或null返回""
     */
    public static String optString(String json, String key) {
        // Throws if json is malformed or not a JSON object; for {"a":1} and key a it returns 1,
        // and for {"a":{"b":2}} it returns {"b":2}.
        JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * 解析失败或为空时返回空map
     */
    public static Map<String, Object> jsonToMap(String json) {
        try {
            // Gson reads JSON numbers here as Double, so 1 comes back as 1.0; empty input yields
            // null, which falls through to the empty map.
            Map<String, Object> map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
            if (map != null) {
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }
}
