/*
 * Central update contract. The request is itself an install controller, a version controller and a
 * downloader, and it carries the pluggable config, checker, HTTP requester, installer, listener
 * and downloader. Each setter returns the request, so configuration can be chained, and the update
 * overloads then run it against a Fragment or an AppCompatActivity host.
 */
package com.dorvilin.base.update.proxy

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 *请求接口
 */
interface IUpdateRequest : IUpdateInstallController, IUpdateVersionController, IUpdateDownloader {

    //配置类
    val updateConfig: IUpdateConfig?
    fun setUpdateConfig(updateConfig: IUpdateConfig):IUpdateRequest

    //版本检查
    val updateChecker: IUpdateChecker?
    fun setUpdateChecker(updateChecker: IUpdateChecker):IUpdateRequest

    //网络请求器
    val httpRequest: IHttpRequest?
    fun setHttpRequest(httpRequest: IHttpRequest):IUpdateRequest

    //安装器
    val updateInstaller: IUpdateInstaller?
    fun setUpdateInstaller(updateInstaller: IUpdateInstaller):IUpdateRequest

    //版本监听器
    val updateListener: IUpdateListener?
    fun setUpdateListener(updateListener: IUpdateListener):IUpdateRequest

    //版本控制器
    val updateVersionController: IUpdateVersionController?
    val updateInstallController: IUpdateInstallController?
    val updateDownloader: IUpdateDownloader?
    fun setUpdateDownloader(updateDownloader: IUpdateDownloader):IUpdateRequest

    fun destroy()

    /**
     * Both overloads return the same request type as the setters, so a call to update can end a
     * setter chain.
     */
    fun update(fragment: Fragment):IUpdateRequest
    fun update(activity: AppCompatActivity):IUpdateRequest

}
