/*
 * Route paths for the shared bind fragment, the web page and APK install. BindFragment's value
 * recurs across other modules' constants.
 */
package com.frame.common.ui

class XRouterPlankPath {
    companion object {
        /**
         * Fragment基类
         */
        const val BindFragment: String = "/plank/bind_fragment"

        /**
         * 通用框Web界面
         */
        const val Web: String = "/plank/web"

        /**
         * 静默安装APK
         */
        const val installApk = "/plank/install"
    }
}
