/*
 * Subclasses supply jumpMain. onCreate calls it at most once per fresh launch, always before
 * finish, so any state that jumpMain checks must already be set by then.
 */
package com.dorvilin.base.frame.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

//启动器：一个没有Content的Activity，启动后执行跳转并立即关闭自身；
//如果是被带到前台的（已有任务栈），则直接关闭
abstract class ActivityBaseLauncher : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a bitwise test. A non-zero result means the launch only reused an existing task,
        // so jumpMain is skipped.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        jumpMain()
        finish()
    }

    /**
     * 执行跳转主页
     */
    abstract fun jumpMain()

}
