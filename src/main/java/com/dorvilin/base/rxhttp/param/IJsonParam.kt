package com.dorvilin.base.rxhttp.param

/**
 * json数据设置接口
 */
interface IJsonParam<P> {

    /**
     * 设置json数据
     */
    fun setJsonParams(enable: Boolean = true, data: String? = null): P
}
