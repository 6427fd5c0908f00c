/*
 * Hosts the five-tab home screen. On start it has the activity stack finish the other activities,
 * builds the bottom navigation with its tab fragments inside flContent, selects the first tab, and
 * asks the chat service, when one is returned, to log in. A new intent replaces the stored one,
 * and onResume lets MobPushMessageOpen pick a tab from the intent before the OPEN_PAGE_TYPE extra
 * is removed. Bus jump events switch to tab 0, 1, 3 or 4, and none targets tab 2. open starts the
 * screen with a fade transition.
 */
package com.frame.home.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.ActivityStack
import com.dorvilin.base.frame.event.EventCenter
import com.dorvilin.router.XRouterChat
import com.frame.common.ext.EVENT_JUMP_COURSE
import com.frame.common.ext.EVENT_JUMP_MESSAGE
import com.frame.common.ext.EVENT_JUMP_MINE
import com.frame.common.ext.EVENT_JUMP_TASK
import com.frame.common.ext.viewBindings
import com.frame.common.ui.XRouterChatPath
import com.frame.common.ui.XRouterManagerPath
import com.frame.common.ui.XRouterMinePath
import com.frame.common.ui.XRouterSchedulePath
import com.frame.common.ui.XRouterTablePath
import com.frame.common.ui.activity.ActivityCommon
import com.frame.home.R
import com.frame.home.databinding.ActivityHomeBinding
import com.frame.home.helper.MobPushMessageOpen

/**
 * 首页：课表、日程、AI管家、消息、我的 五个 tab（顺序即 MobPushMessageOpen 的 tab 下标）
 */
@Route(path = "/home/home")
class ActivityHome : ActivityCommon() {

    private val viewBinding by viewBindings<ActivityHomeBinding>()

    override fun bindRootView(): View = viewBinding.root

    /**
     * Turned on so onHandleEvent receives the jump events.
     */
    override fun isOpenEventBus() = true

    override fun onInitStart() {
        super.onInitStart()
        // Welcome, login and guide stay under the home screen otherwise.
        ActivityStack.create().finishOtherActivity(javaClass)
        // The order of addFragment calls fixes the indexes used by setCurrent: 0 course, 1
        // schedule, 2 manager, 3 message, 4 mine.
        viewBinding.bottomView.begin(supportFragmentManager, R.id.flContent)
            .setSelectTextColor(R.color.xb_app_common_color)
            .setNormalTextColor(R.color.xb_navigation_text_normal)
            .addFragment(R.string.home_tab_course, R.drawable.home_tab_course_n, R.drawable.home_tab_course_s, XRouterTablePath.fragment_course_tab)
            .addFragment(R.string.home_tab_schedule, R.drawable.home_tab_schedule_n, R.drawable.home_tab_schedule_s, XRouterSchedulePath.Schedule)
            .addFragment(R.string.home_tab_manager, R.drawable.home_tab_manager_n, R.drawable.home_tab_manager_s, XRouterManagerPath.Manager)
            .addFragment(R.string.home_tab_message, R.drawable.home_tab_message_n, R.drawable.home_tab_message_s, XRouterChatPath.Message)
            .addFragment(R.string.home_tab_mine, R.drawable.home_tab_mine_n, R.drawable.home_tab_mine_s, XRouterMinePath.Mine)
            .setSelect(0)
            .commit()
        // getChatService may return null, and then auto-login is skipped.
        XRouterChat.getChatService()?.autoLogin(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent lets the next onResume read it; otherwise intent would still be
        // the one that first launched the screen.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Handled once the screen counts as visible, so checkReceive switches here instead of
        // opening home again; the extra is dropped so it is not handled twice.
        MobPushMessageOpen.checkReceive(intent) { viewBinding.bottomView.setCurrent(it) }
        intent.removeExtra("OPEN_PAGE_TYPE")
    }

    override fun onHandleEvent(type: String?, center: EventCenter<*>?) {
        // Event types other than these four are ignored.
        when (type) {
            EVENT_JUMP_COURSE -> viewBinding.bottomView.setCurrent(0)
            EVENT_JUMP_TASK -> viewBinding.bottomView.setCurrent(1)
            EVENT_JUMP_MESSAGE -> viewBinding.bottomView.setCurrent(3)
            EVENT_JUMP_MINE -> viewBinding.bottomView.setCurrent(4)
        }
    }

    companion object {
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, ActivityHome::class.java))
            // Fade in and fade out replace the default transition.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
