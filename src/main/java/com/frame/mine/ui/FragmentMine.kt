/*
 * Shows the signed-in user's first family on the "mine" tab: avatar, role, nickname and family
 * number. It shows or hides the management, invite and points sections depending on whether that
 * family entry is a family user. setUserInfo runs on first visibility and after joining another
 * family succeeds, and it stores familyId. queryMoney reads familyId, and onFragmentSelected
 * checks it before refreshing the points total. Each row's click handler opens another screen or a
 * share flow.
 */
package com.frame.mine.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterMine
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.event.EventSwitchFamilySuccess
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.loadAvatar
import com.frame.common.ext.tryGet
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.dialog.showConfirmDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.common.ui.view.BottomNavigationView
import com.frame.mine.MineApi
import com.frame.mine.databinding.MineFragmentMineBinding
import com.frame.mine.util.MineUtils
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/mine/home")
class FragmentMine : FragmentCommon(), BottomNavigationView.OnFragmentSelectedListener {
    /**
     * The binding is inflated lazily from the fragment's layoutInflater, and bindRootView hands
     * its root to the base class.
     */
    private val viewBinding by ViewBindingLazy(MineFragmentMineBinding::class) { layoutInflater }

    /**
     * Stays empty until setUserInfo finds a family, and onFragmentSelected skips the points query
     * while it is empty.
     */
    private var familyId = ""

    override fun bindRootView(context: Context): View = viewBinding.root

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        setUserInfo()
    }

    /**
     * 设置用户信息
     */
    fun setUserInfo() {
        // If the user service or user info is null, or the families list has no element at index
        // 0, nothing changes and the views and familyId keep their previous state.
        XRouterHome.getUserService()?.getUserInfo()?.let { user ->
            user.families.tryGet(0)?.let { family ->
                //设置用户头像
                viewBinding.civHeader.loadAvatar(family.roleimg)
                //设置家庭角色名
                viewBinding.tvNickName.text = family.role
                //设置用户昵称
                viewBinding.tvMobile.text = user.nickname
                viewBinding.tvFamilyId.text = "家庭号：${family.familyNo}"
                //家长身份
                if (family.isFamilyUser()) {
                    //显示控制家庭和邀请
                    ViewTools.VISIBLE(viewBinding.llHomeManager)
                    ViewTools.VISIBLE(viewBinding.lineHomeManager)
                    ViewTools.VISIBLE(viewBinding.llYaoQing)
                    ViewTools.VISIBLE(viewBinding.lineYaoQing)

                    //显示积分明细
                    ViewTools.VISIBLE(viewBinding.cardMoney)
                    ViewTools.VISIBLE(viewBinding.llMoney)
                    ViewTools.VISIBLE(viewBinding.lineMoney)
                    // familyId must be assigned before queryMoney runs, because the request reads
                    // this field.
                    familyId = family.familyId
                    queryMoney()
                } else {
                    // A user who is not a family user still records familyId, so later tab
                    // selections query points even though the points views are hidden.
                    familyId = family.familyId

                    //隐藏控制家庭和邀请
                    ViewTools.GONE(viewBinding.llHomeManager)
                    ViewTools.GONE(viewBinding.lineHomeManager)
                    ViewTools.GONE(viewBinding.llYaoQing)
                    ViewTools.GONE(viewBinding.lineYaoQing)

                    //隐藏积分明细
                    ViewTools.GONE(viewBinding.cardMoney)
                    ViewTools.GONE(viewBinding.llMoney)
                    ViewTools.GONE(viewBinding.lineMoney)
                }
            }
        }
    }

    private fun queryMoney() {
        lifecycleScope.tryLaunch {
            // The two requests run one after the other in the same coroutine, first with true and
            // then with false. Each successful result overwrites tvMoney, so when both succeed the
            // second totalScore is the one shown. The failure handlers are empty, so a failed call
            // leaves the earlier text in place.
            MineApi.getFamilyMoney(familyId, true).tryAwait {
            }?.let {
                viewBinding.tvMoney.text = it.totalScore
            }
            MineApi.getFamilyMoney(familyId, false).tryAwait {
            }?.let {
                viewBinding.tvMoney.text = it.totalScore
            }
        }
    }

    override fun initViewClick() {
        super.initViewClick()

        //家庭管理
        viewBinding.llHomeManager.clickWithTrigger {
            XRouterMine.family().navigation()
        }

        //邀请家庭成员
        viewBinding.llYaoQing.clickWithTrigger {
            MineUtils.inviteFamilyRole(this)
        }

        //分享APP
        viewBinding.llShareApp.clickWithTrigger {
            MineUtils.inviteDownload(this)
        }

        //积分明细
        viewBinding.cardMoney.clickWithTrigger {
            XRouterMine.moneyList().navigation()
        }
        viewBinding.llMoney.clickWithTrigger {
            // The row forwards to the card's click handler, so both open the points list.
            viewBinding.cardMoney.callOnClick()
        }

        //设置
        viewBinding.llSetting.clickWithTrigger {
            XRouterMine.setting().navigation()
        }

        //进入其他家庭
        viewBinding.llJoinFamily.clickWithTrigger { _ ->
            showConfirmDialog("你将进入其他家人已创建的家庭。为了同在“一个家”，如TA的家庭号与你的不同，你将从当前的家庭号永久退出。") {
                // The callback runs when the join screen returns, and the refresh steps below run
                // only when the result reports success.
                XRouterMine.joinOtherFamily().navigation(activity) {
                    if (it.isSuccess) {
                        //重新设置用户信息
                        setUserInfo()
                        //初始化缓存
                        XRouterHome.getUserService()?.initCache(activityCommon())
                        //发送切换家庭成功事件
                        LiveEventBus.get(EventSwitchFamilySuccess::class.java).post(EventSwitchFamilySuccess())
                    }
                }
            }
        }
    }

    /**
     * Runs each time this tab is selected, so the points total is refreshed on return.
     */
    override fun onFragmentSelected() {
        //更新金额信息
        if (familyId.isNotEmpty()) {
            queryMoney()
        }
    }
}
