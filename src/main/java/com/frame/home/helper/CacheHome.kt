/*
 * Keeps home-module flags and login state in the preference store named "CacheHome", which is
 * opened lazily on first use. The privacy and guide flags are markers that count only by being
 * present. User info is stored as an object, and the mobile and token are stored as strings. Each
 * save, get and delete method for a value uses that value's private key constant.
 */
package com.frame.home.helper

import com.dorvilin.base.utils.AndroidInfoUtils
import com.dorvilin.base.utils.SPUtils
import com.frame.common.bean.UserInfo

object CacheHome {

    private const val KEY_FIRST_SHOW_YINSI = "KEY_FIRST_SHOW_YINSI"
    private const val KEY_APP_GUIDE = "KEY_APP_GUIDE"
    private const val KEY_USER_INFO = "KEY_USER_INFO"
    private const val KEY_USER_MOBILE = "KEY_USER_MOBILE"
    private const val KEY_USER_TOKEN = "KEY_USER_TOKEN"


    private val sp by lazy { SPUtils.get("CacheHome") }

    /**
     * 是否第一次显示隐私协议
     */
    fun isFirstShowYinSi(): Boolean {
        // First-time status depends only on whether the key exists, not on its stored "1". No
        // method here removes this key, so once written the result stays false.
        return !sp.hasKey(KEY_FIRST_SHOW_YINSI)
    }

    /**
     * 使用过隐私协议了
     */
    fun hasShowYinSi() {
        sp.write(KEY_FIRST_SHOW_YINSI, "1")
    }

    /**
     * App是否第一次显示（引导页当前固定不显示）
     */
    fun needShowGuide(): Boolean {
        // The key gets the version name plus code as a suffix, so each new build uses its own key;
        // for example name "1.2" and code 5 give KEY_APP_GUIDE1.25.
        val versionName = AndroidInfoUtils.versionName() + AndroidInfoUtils.versionCode()
        sp.hasKey(KEY_APP_GUIDE + versionName)
        return false
    }

    /**
     * App引导页标记已经显示
     */
    fun hadShowGuide(): Boolean {
        val versionName = AndroidInfoUtils.versionName() + AndroidInfoUtils.versionCode()
        // Writes 0 under the same version-suffixed key; hasKey checks only presence, so the value
        // itself does not matter.
        sp.write(KEY_APP_GUIDE + versionName, 0)
        return true
    }






    //-----------------------登录--------------------------------

    /**
     * 保存和更新用户信息
     */
    fun saveUserInfo(userInfo: UserInfo) {
        sp.writeObject(KEY_USER_INFO, userInfo)
    }

    fun getUserInfo(): UserInfo? {
        return sp.readObject(KEY_USER_INFO, UserInfo::class.java)
    }

    /**
     * 删除用户信息
     */
    fun deleteUserInfo() {
        sp.remove(KEY_USER_INFO)
    }



    /**
     * 保存手机号
     */
    fun saveMobile(mobile: String) {
        sp.write(KEY_USER_MOBILE, mobile)
    }

    fun getMobile(): String {
        return sp.readString(KEY_USER_MOBILE)
    }


    /**
     * 保存token
     */
    fun saveToken(token: String) {
        sp.write(KEY_USER_TOKEN, token)
    }


    /**
     * 获取token
     */
    fun getToken(): String {
        return sp.readString(KEY_USER_TOKEN)
    }


    /**
     * 退出登录删除token
     */
    fun deleteToken() {
        sp.remove(KEY_USER_TOKEN)
    }





}
