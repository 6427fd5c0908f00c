/*
 * Turns a push notification's page key into navigation. onNotifyMessageOpenedReceive matches the
 * keys "0" to "5" to one jump method each. Each jump method asks ActivityStack whether the app is
 * visible. If it is, the method either navigates straight to a screen (family manager, AI chat) or
 * posts an event string for the other screens to handle. If it is not, home is started with the
 * same key under OPEN_PAGE_TYPE. checkReceive reads that extra back from an intent, replays it,
 * and reports a tab index through its callback.
 */
package com.frame.home.helper

import android.content.Intent
import android.util.Log
import com.dorvilin.base.frame.ActivityStack
import com.dorvilin.base.frame.event.EventUtils
import com.dorvilin.router.XRouterChat
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterMine

object MobPushMessageOpen {

    //推送里通知home页展示的tab的key "OPEN_PAGE_TYPE"
    private const val OPEN_TYPE = "OPEN_PAGE_TYPE"
    /**
     * Keys are compared as strings, so a value such as "6" or "00" matches no branch and triggers
     * nothing.
     */
    private const val PAGE_TIMETABLE = "0"
    private const val PAGE_AI_CHAT = "1"
    private const val PAGE_FAMILY_MANAGER = "2"
    private const val PAGE_TASK = "3"
    private const val PAGE_MESSAGE = "4"
    private const val PAGE_MINE = "5"


    /**
     * Apart from the log, an empty or unknown type falls through the when without any action.
     */
    fun onNotifyMessageOpenedReceive(type: String) {
        Log.e("pushtrace","[onNotifyMessageOpenedReceive]type=$type")
        when (type) {
            PAGE_TIMETABLE -> {
                jumpTimeTable()
            }

            PAGE_AI_CHAT -> {
                jumpAiChat()
            }

            PAGE_FAMILY_MANAGER -> {
                jumpFamilyManager()
            }

            PAGE_TASK -> {
                jumpTask()
            }

            PAGE_MESSAGE -> {
                jumpMessage()
            }

            PAGE_MINE -> {
                jumpMine()
            }



        }
    }

    private fun jumpFamilyManager() {
        // When the app is visible, the family page opens directly. Otherwise home is started
        // carrying the key, so the page can be resolved later from that intent extra.
        val activityStack = ActivityStack.create()
        if (activityStack.isAppVisible()) {
            XRouterMine.family().navigation()
        } else {
            XRouterHome.home().withString(OPEN_TYPE, PAGE_FAMILY_MANAGER).navigation()
        }

    }

    private fun jumpMessage() {
        val activityStack = ActivityStack.create()
        if (activityStack.isAppVisible()) {
            // No screen is opened here; the switch to messages depends on whatever listens for
            // this event string.
            EventUtils.postDefult("EVENT_JUMP_MESSAGE")
        } else {
            XRouterHome.home().withString(OPEN_TYPE, PAGE_MESSAGE).navigation()
        }
    }


    private fun jumpMine() {
        val activityStack = ActivityStack.create()
        if (activityStack.isAppVisible()) {
            EventUtils.postDefult("EVENT_JUMP_MINE")
        } else {
            XRouterHome.home().withString(OPEN_TYPE, PAGE_MINE).navigation()
        }

    }

    private fun jumpTask() {
        val activityStack = ActivityStack.create()
        if (activityStack.isAppVisible()) {
            EventUtils.postDefult("EVENT_JUMP_TASK")
        } else {
            XRouterHome.home().withString(OPEN_TYPE, PAGE_TASK).navigation()
        }
    }

    private fun jumpTimeTable() {
        val activityStack = ActivityStack.create()
        if (activityStack.isAppVisible()) {
            Log.e("pushtrace","[jumpTimeTable]app已打开")
            EventUtils.postDefult("EVENT_JUMP_COURSE")
        } else {
            Log.e("pushtrace","[jumpTimeTable]app未打开")
            XRouterHome.home().withString(OPEN_TYPE, PAGE_TIMETABLE).navigation()
        }

    }

    private fun jumpAiChat() {
        val activityStack = ActivityStack.create()
        if (activityStack.isAppVisible()) {
            XRouterChat.aiMessage().navigation()
        } else {
            XRouterHome.home().withString(OPEN_TYPE, PAGE_AI_CHAT).navigation()
        }

    }


    /**
     * jump runs only when the intent is non-null, carries OPEN_PAGE_TYPE and holds "0", "3", "4"
     * or "5"; for example, the extra "4" calls jump(3).
     */
    fun checkReceive(intent: Intent?,jump:(index:Int) -> Unit) {
        Log.e("pushtrace","[checkReceive]开始检查")
        intent?.apply {
            Log.e("pushtrace","[checkReceive]intent不为空")
            if (hasExtra(OPEN_TYPE)) {
                Log.e("pushtrace","[checkReceive]intent有值")
                // This repeats the visibility check, so it either posts the matching event or
                // starts home again with the same extra. The tab jump below runs in both cases. A
                // missing string value becomes "", which matches no key.
                onNotifyMessageOpenedReceive(getStringExtra(OPEN_TYPE) ?: "")
                // The tab indices are timetable 0, task 1, message 3 and mine 4. The AI chat and
                // family manager keys have no tab: the call above already opened their page.
                when (getStringExtra(OPEN_TYPE) ?: "") {
                    PAGE_TIMETABLE -> {
                        // 跳转课程表
                        jump(0)
                    }
                    PAGE_TASK -> {
                        jump(1)
                    }
                    PAGE_MESSAGE -> {
                        jump(3)
                    }
                    PAGE_MINE -> {
                        jump(4)
                    }
                }
            }
        }
    }


}
