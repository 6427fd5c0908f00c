/*
 * Launcher activity that sets the push badge and notification icon, then opens the welcome screen
 * unless a MobLink scene has already opened it with an invite code. MobLink hands scene data to
 * onReturnSceneData. onNewIntent passes later intents to MobLink, so a scene that arrives while
 * the activity exists is also handled. The fromShare flag links the two paths, but it only
 * suppresses the default open if it is set before jumpMain runs.
 */
package co.talrolor

import android.app.Activity
import android.content.Intent
import co.alralix.android.R
import com.dorvilin.base.frame.activity.ActivityBaseLauncher
import com.dorvilin.router.XRouterHome
import com.frame.common.service.IUserService
import com.frame.home.ui.ActivityWelcome
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import com.mob.moblink.SceneRestorable
import com.mob.pushsdk.MobPush

/**
 * 启动器
 */
class ActivityLauncher : ActivityBaseLauncher(), SceneRestorable {

    /**
     * Set once a scene opens the welcome screen with a code. It is never reset, so this instance
     * will not open the screen a second time from jumpMain.
     */
    private var fromShare = false

    override fun jumpMain() {
        // 显示角标
        MobPush.setShowBadge(true)
        // 设置推送消息icon
        MobPush.setNotifyIcon(R.mipmap.ic_lancher)
        if (!fromShare) {
            ActivityWelcome.open(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that getIntent returns the newest one before MobLink reads
        // it.
        setIntent(intent)
        MobLink.updateNewIntent(intent, this)
    }

    override fun onReturnSceneData(scene: Scene?) {
        val userService: IUserService = XRouterHome.getUserService()
        // Scenes are only handled for a signed-out user. A logged-in user or a null scene leads to
        // nothing here.
        if (!userService.isLogin() && null != scene) {
            val path = scene.path
            val code = scene.params?.get("iCode")
            if (null != path && null != code) {
                // Both known paths act the same way: they open welcome with the code as text and
                // set fromShare. Any other path is ignored. For example, path "/app/download" with
                // params {iCode=123} opens welcome with "123".
                when (path) {
                    // 家人邀请
                    "/framily/join" -> {
                        if (scene.params?.containsKey("iCode") == true) {
                            ActivityWelcome.open(this, code.toString())
                            fromShare = true
                        }
                    }
                    // 跳转下载页面
                    "/app/download" -> {
                        if (scene.params?.containsKey("iCode") == true) {
                            ActivityWelcome.open(this, code.toString())
                            fromShare = true
                        }
                    }
                }
            }
        }
    }

    /**
     * This override is empty and does not call super, so Back does nothing while this activity is
     * showing.
     */
    override fun onBackPressed() {
    }
}
