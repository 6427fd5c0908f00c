/*
 * Runs two WeChat invitation shares from a fragment. Each one fetches share content from HomeApi,
 * registers a link ID with MobScene under a path constant and the returned iCode, then sends
 * ShareWeChat the URL with that ID appended. The loading indicator must be dismissed on every
 * early exit, because the listener only dismisses it when a share completes.
 */
package com.frame.home.helper

import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.home.HomeApi
import com.frame.mob.link.MobScene
import com.frame.mob.share.MobShare
import com.frame.mob.share.ShareInfo
import com.frame.mob.share.interfaces.SimpleShareListener
import com.frame.mob.share.platform.ShareWeChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShareHelper {
    /** Hides the loading once the share ends and says when WeChat is missing. */
    private fun shareListener(fragment: FragmentCommon) = object : SimpleShareListener() {
        // Only the WeChat-missing error from MobShare gets its own message; any other or null
        // throwable gets the generic failure toast.
        override fun onError(info: ShareInfo?, t: Throwable?) =
            ToastUtils.get().shortToast(if (t?.message == MobShare.EXCEPTION_WECHAT_CLIENT_NOT_EXIST) "未安装微信" else "分享失败")

        override fun onComplete(info: ShareInfo?) = fragment.dismissLoading()
    }

    /** 邀请下载 */
    fun inviteDownload(fragment: FragmentCommon) {
        // The first lambda passed to tryLaunch dismisses the loading, apart from the dismissals
        // inside the block.
        fragment.lifecycleScope.tryLaunch({
            fragment.dismissLoading()
        }, block = {
            fragment.showLoading(false)
            //获取分享信息
            val reqShareInfo = HomeApi.inviteDownload().tryAwait()
            if (reqShareInfo == null) {
                // tryAwait gives null when the request fails, so the loading shown above is
                // dismissed before returning.
                ToastUtils.get().shortToast("分享失败")
                fragment.dismissLoading()
                return@tryLaunch
            }
            val shareUrl = reqShareInfo.shareUrl
            //创建mobId
            val mobId = withContext(fragment.lifecycleScope.coroutineContext + Dispatchers.IO) {
                MobScene.createMobID(SHARE_PATH_DOWNLOAD, hashMapOf("iCode" to reqShareInfo.iCode))
            }
            if (mobId.isNullOrEmpty()) {
                // A missing ID abandons the share. With shareUrl ".../invite" and ID "m1", the
                // shared link becomes ".../invite?mobid=m1".
                ToastUtils.get().shortToast("分享失败")
                fragment.dismissLoading()
                return@tryLaunch
            }
            //启动分享
            ShareWeChat().setUrl("${shareUrl}?mobid=${mobId}")
                .setShareType(3)
                .setTitle(reqShareInfo.shareTitle)
                .setImageUrl(reqShareInfo.sharePic)
                .setText(reqShareInfo.shareDesc)
                .setShareListener(shareListener(fragment))
                .toShare()
        })
    }

    /** 邀请家庭角色 */
    fun inviteFamilyRole(fragment: FragmentCommon) {
        // Same flow as inviteDownload, keyed on the current user's family.
        fragment.lifecycleScope.tryLaunch({
            fragment.dismissLoading()
        }, block = {
            //取出用户信息中的家庭ID
            val userInfo = XRouterHome.getUserService().userInfo
            val familyId = userInfo.family?.familyId ?: return@tryLaunch
            //获取邀请信息
            fragment.showLoading(false)
            val familyUserInfo = HomeApi.inviteFamilyUser(familyId).tryAwait()
            if (familyUserInfo == null) {
                ToastUtils.get().shortToast("分享失败")
                fragment.dismissLoading()
                return@tryLaunch
            }
            val shareUrl = familyUserInfo.shareUrl
            //创建mobId
            val mobId = withContext(fragment.lifecycleScope.coroutineContext + Dispatchers.IO) {
                // Uses the join path, with the iCode from the family invite response.
                MobScene.createMobID(SHARE_PATH_JOIN, hashMapOf("iCode" to familyUserInfo.iCode))
            }
            if (mobId.isNullOrEmpty()) {
                ToastUtils.get().shortToast("分享失败")
                fragment.dismissLoading()
                return@tryLaunch
            }
            //启动分享
            ShareWeChat().setUrl("${shareUrl}?mobid=${mobId}")
                .setShareType(3)
                .setTitle(familyUserInfo.shareTitle)
                .setImageUrl(familyUserInfo.sharePic)
                .setText(familyUserInfo.shareDesc)
                .setShareListener(shareListener(fragment))
                .toShare()
        })
    }
}
