/*
 * Resolves the Java type a parser should produce and supplies the shared check that rejects
 * unsuccessful HTTP responses before parsing.
 */
package com.dorvilin.base.rxhttp.parse

import com.dorvilin.base.rxhttp.exception.HttpResponseException
import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response

abstract class AbstractParser<T> : Parser<T> {

    // Token used to determine the type argument of the subclass
    protected var mType: Type

    constructor() {
        mType = getActualTypeParameter(javaClass, 0)!! // 默认使用类型第一个泛型实例
    }

    constructor(type: Type) {
        mType = `$Gson$Types`.canonicalize(type)
    }

    // 指定对象类型的泛型参数
    constructor(index: Int) {
        mType = getActualTypeParameter(javaClass, index)!!
    }

    /**
     * Reads type arguments of the direct superclass only, so class FooParser :
     * AbstractParser<Foo>() gives Foo at index 0; a superclass without type arguments throws, and
     * an index past them fails on the array access.
     */
    open fun getActualTypeParameter(clazz: Class<*>, index: Int): Type? {
        val superclass = clazz.genericSuperclass
        if (superclass !is ParameterizedType) {
            throw RuntimeException("Missing type parameter.")
        }
        return `$Gson$Types`.canonicalize(superclass.actualTypeArguments[index])
    }

    // 检查网络请求是否成功
    open fun checkResponse(response: Response) {
        if (!response.isSuccessful) {
            throw HttpResponseException(response = response)
        }
    }
}
