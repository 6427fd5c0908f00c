/*
 * Marker interface with no members; RxBaseParam implements it alongside IParam.
 */
package com.dorvilin.base.rxhttp.param

interface IRxHttp
