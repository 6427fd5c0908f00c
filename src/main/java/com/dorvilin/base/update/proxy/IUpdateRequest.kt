package com.dorvilin.base.update.proxy

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 *请求接口
 */
interface IUpdateRequest : IUpdateInstallController, IUpdateVersionController, IUpdateDownloader {

    //配置类
    fun getUpdateConfig() : IUpdateConfig
    fun setUpdateConfig(updateConfig: IUpdateConfig):IUpdateRequest

    //版本检查
    fun getUpdateChecker():IUpdateChecker
    fun setUpdateChecker(updateChecker: IUpdateChecker):IUpdateRequest

    //网络请求器
    fun getHttpRequest():IHttpRequest
    fun setHttpRequest(httpRequest: IHttpRequest):IUpdateRequest

    //安装器
    fun getUpdateInstaller():IUpdateInstaller
    fun setUpdateInstaller(updateInstaller: IUpdateInstaller):IUpdateRequest

    //版本监听器
    fun getUpdateListener():IUpdateListener
    fun setUpdateListener(updateListener: IUpdateListener):IUpdateRequest

    //版本控制器
    fun getUpdateVersionController():IUpdateVersionController
    fun getUpdateInstallController():IUpdateInstallController
    fun getUpdateDownloader():IUpdateDownloader
    fun setUpdateDownloader(updateDownloader: IUpdateDownloader):IUpdateRequest

    fun destroy()

    fun update(fragment: Fragment):IUpdateRequest
    fun update(activity: AppCompatActivity):IUpdateRequest

}
