/*
 * Route path strings for the home, test and login pages and for two home service interfaces.
 */
package com.frame.common.ui

class XRouterHomePath {

    companion object {

        const val home: String = "/home/home"

        const val test: String = "/home/test"

        const val login: String = "/home/login"

        /**
         * 外部服务接口
         */
        const val SERVICE_HOME = "/home/IHomeService"

        const val SERVICE_USER_INFO = "/home/IUserInfoService"


    }
}
