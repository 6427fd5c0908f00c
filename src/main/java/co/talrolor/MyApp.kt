/*
 * Application entry that sets up the shared library, the update framework and the Mob SDKs in a
 * fixed order during onCreate. Frame and XUpdate are configured first. MobSDK is then initialised
 * with the key pair, before any share, link or push feature is used. MobLink is told to restore
 * every scene into ActivityLauncher, where onReturnSceneData reads it. A push receiver routes
 * opened notifications to MobPushMessageOpen, using the "type" field of the JSON in their
 * schemeData extra.
 */
package co.talrolor

import android.app.Activity
import android.app.Application
import android.content.Context
import co.alralix.android.R
import com.dorvilin.base.update.XUpdate
import com.dorvilin.base.utils.GsonUtils
import com.frame.common.Frame
import com.frame.common.xupdate.NiceInstaller
import com.frame.common.xupdate.NiceUpdateChecker
import com.frame.common.xupdate.NiceUpdateConfig
import com.frame.common.xupdate.NiceUpdateHttpRequest
import com.frame.home.helper.MobPushMessageOpen
import com.frame.mob.share.MobShare
import com.mob.MobSDK
import com.mob.moblink.MobLink
import com.mob.moblink.RestoreSceneListener
import com.mob.moblink.Scene
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        //初始化公共库
        Frame.initLib(this)
        //初始化xupdate
        initXUpdate()
        // The first value is the app key and the second is the secret, as passed to MobSDK.init
        // below.
        val key = getMobAppKey()
        /**
         * 初始化MobSDK
         */
        MobSDK.init(this, key.first, key.second)
        /**
         * 分享初始化
         */
        MobShare.submitPrivacyGrantResult()

        MobLink.setRestoreSceneListener(object : RestoreSceneListener {
            override fun notFoundScene(scene: Scene) {
            }

            // Every scene, whatever its path, is restored into ActivityLauncher. Path filtering
            // happens there.
            override fun willRestoreScene(scene: Scene): Class<out Activity> {
                return ActivityLauncher::class.java
            }

            override fun completeRestore(scene: Scene) {
            }
        })
        /**
         * 有关接收推送相关信息的事件接口
         */
        MobPush.addPushReceiver(object : MobPushReceiver {
            override fun onNotifyMessageReceive(p0: Context?, p1: MobPushNotifyMessage?) {
            }

            override fun onCustomMessageReceive(p0: Context?, p1: MobPushCustomMessage?) {
            }

            override fun onNotifyMessageOpenedReceive(p0: Context?, p1: MobPushNotifyMessage?) {
                // Reads the JSON text stored under schemeData. The result is null when the
                // message, its extras or that key is absent.
                val extras = p1?.extrasMap?.get("schemeData")
                val schemeDataMap = GsonUtils.jsonToMap(extras)
                // A missing type falls back to an empty string. A present type must be a String,
                // or the cast throws ClassCastException. For example, schemeData {"type":"order"}
                // passes "order".
                if (schemeDataMap.containsKey("type")) {
                    MobPushMessageOpen.onNotifyMessageOpenedReceive(schemeDataMap["type"] as String)
                } else {
                    MobPushMessageOpen.onNotifyMessageOpenedReceive("")
                }
            }

            override fun onTagsCallback(p0: Context?, p1: Array<out String>?, p2: Int, p3: Int) {
            }

            override fun onAliasCallback(p0: Context?, p1: String?, p2: Int, p3: Int) {
            }
        })
    }

    /**
     * 初始化app更新包
     */
    private fun initXUpdate() {
        // Chains the request, installer, checker and config implementations into XUpdate. The
        // config carries the app logo resource.
        XUpdate.setHttpRequest(NiceUpdateHttpRequest())
            .setUpdateInstaller(NiceInstaller())
            .setUpdateChecker(NiceUpdateChecker())
            .setUpdateConfig(NiceUpdateConfig(R.mipmap.app_logo))
            .setDebug(true)
    }

    /**
     * 获取Mob的app主key
     */
    private fun getMobAppKey(): Pair<String, String> {
        return Pair("YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET")
    }


}
