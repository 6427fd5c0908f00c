/*
 * Lets String fields accept any JSON value during deserialization.
 */
package com.dorvilin.base.rxhttp.parse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * GsonBuilder
 * .registerTypeAdapter(String.class, new GsonStringAdapter())
 * .create();
 * 反序列化时，非基本类型的字段按其JSON文本返回
 */
class GsonStringAdapter : JsonSerializer<String>, JsonDeserializer<String> {
    override fun serialize(src: String?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // Strings are written back as plain JSON strings.
        return JsonPrimitive(src)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        // Primitives give their text, so 5 becomes "5"; objects and arrays give their JSON text,
        // so {"a":1} stays {"a":1}.
        return when (json) {
            is JsonPrimitive -> json.asString
            else -> json.toString()
        }
    }
}
