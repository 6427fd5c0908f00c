/*
 * Routes a starting activity to the guide, login, home, or a join-or-create family flow. checkUser
 * waits 300 ms, then sends the user to the guide screen if the guide flag asks for it, to login if
 * the token is empty, and otherwise to checkUserInfo. checkUserInfo fetches the user info and
 * opens home when a family exists. With no family, a non-empty invite code goes to joinFamily and
 * an empty one to createFamily. A successful result from either screen loops back into checkUser,
 * so the whole check runs again, and any other result finishes the activity.
 */
package com.frame.home.helper

import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.frame.easyrouter.ActivityResult
import com.dorvilin.base.frame.easyrouter.OnActivityResultListener
import com.dorvilin.base.rxhttp.await.timeout
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.router.XRouterMine
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.activity.ActivityCommon
import com.frame.home.HomeApi
import com.frame.home.ui.ActivityGuide
import com.frame.home.ui.ActivityHome
import com.frame.home.ui.ActivityLogin
import kotlinx.coroutines.delay

/**
 * 创建圈子工具类
 */
class CreateFamilyHelper {

    /**
     * Passed to tryAwait as the error callback of the user-info request; while it is null, that
     * callback does nothing.
     */
    private var errorBlock: (() -> Unit)? = null

    fun setErrorBlock(error: () -> Unit) {
        errorBlock = error
    }

    /**
     * 开始检测用户信息
     * 需要展示引导时去引导页，否则已登录检查用户信息，未登录去登录页
     */
    fun checkUser(activity: ActivityCommon, iCode: String) {
        activity.lifecycleScope.tryLaunch {
            // The pause runs inside the activity's lifecycleScope, so it ends with the activity's
            // lifecycle.
            delay(300)
            if (CacheHome.needShowGuide()) {
                ActivityGuide.open(activity, iCode)
            } else {
                // token存在检查用户信息
                if (UserHelper.getToken().isNotEmpty()) {
                    checkUserInfo(activity, iCode)
                } else {
                    ActivityLogin.open(activity,iCode)
                }
            }
        }
    }

    private fun checkUserInfo(activity: ActivityCommon, iCode: String) {
        activity.lifecycleScope.tryLaunch {
            // The request is capped at 2000 ms; if tryAwait yields null, info?.apply is skipped
            // and no navigation happens.
            val info = PlankApi.getUserInfo().timeout(2000)
                .tryAwait({ errorBlock?.invoke() })
            info?.apply {
                if (hasFamily()) {
                    // User info is cached only in the has-family branch, before home opens.
                    UserHelper.setUserInfo(info)
                    ActivityHome.open(activity)
                } else {
                    if (iCode.isNotEmpty()) {
                        // 立即加入
                        joinFamily(activity, iCode)
                    } else {
                        // 无邀请码 创建圈子
                        createFamily(activity)
                    }
                }
            }
        }
    }

    /**
     * 创建圈子
     */
    private fun createFamily(activity: ActivityCommon) {
        XRouterMine.createFamily()
            .navigation(activity,
                object : OnActivityResultListener {
                    override fun onReceiveResult(result: ActivityResult) {
                        if (result.isSuccess) {
                            // Re-entering with an empty code repeats the guide and token checks
                            // and then fetches the user info again; if hasFamily is now true, the
                            // user lands on home.
                            checkUser(activity, "")
                        } else {
                            activity.finish()
                        }
                    }
                }
            )
    }

    /**
     * 加入圈子
     */
    private fun joinFamily(activity: ActivityCommon, iCode: String) {
        activity.lifecycleScope.tryLaunch {
            val data = HomeApi.infoByShareCode(iCode)
                .tryAwait({ createFamily(activity) })
            data?.apply {
                XRouterMine.joinFamily(iCode, familyMobile, familyId)
                    .navigation(activity,
                        object : OnActivityResultListener {
                            override fun onReceiveResult(result: ActivityResult) {
                                if (result.isSuccess) {
                                    // The same code is passed back, so if the user still has no
                                    // family after this check, joinFamily runs again with that
                                    // code.
                                    checkUser(activity, iCode)
                                } else {
                                    activity.finish()
                                }
                            }
                        }
                    )
            }
        }

    }


}
