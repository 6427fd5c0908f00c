/*
 * Puts the app in a logged-in state with no screen open, by writing consent, the session's token
 * and the server's user info into the app's helpers. It then delivers opened-notification events
 * through MobPush carrying a scheme type. The first push must start the main screen on the
 * schedule tab. The second, with the main screen open, must open the common host activity showing
 * the family fragment.
 */
package co.talrolor.home

import androidx.fragment.app.DialogFragment
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.common.bean.UserInfo
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.daily.ui.FragmentSchedule
import com.frame.home.helper.CacheHome
import com.frame.home.helper.UserHelper
import com.frame.home.ui.ActivityHome
import com.frame.mine.ui.FragmentFamily
import com.google.gson.Gson
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushNotifyMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * An opened push goes to the screen its type names: "3" (a task) opens the main screen on the
 * schedule tab while no screen is shown, "2" the family page over the main screen.
 */
class PushTest : ServerTestBase() {

    @Test
    fun pushOpensTheScreenItsTypeNames() {
        val session = Session.signUp("13800000061").createFamily()
        // Consent and login are stored directly, since no activity is launched before the first
        // push.
        CacheHome.hasShowYinSi()
        UserHelper.loginSuccess(session.phone, session.token)
        // User info is read from the server's my/info reply and parsed into the app's own bean, as
        // a real login would leave it.
        UserHelper.setUserInfo(Gson().fromJson(session.get("my/info"), UserInfo::class.java))

        open("3")
        val home = Screens.follow() as ActivityHome
        assertTrue(home.supportFragmentManager.fragments.single { it.isVisible && it !is DialogFragment } is FragmentSchedule)

        open("2")
        val family = Screens.follow(home) as ActivityCommonBind
        assertTrue(family.supportFragmentManager.findFragmentById(com.frame.common.R.id.fl_content) is FragmentFamily)
    }

    /**
     * The notification carries only a schemeData extra, a JSON object whose type field picks the
     * target, e.g. {"type":"3"}.
     */
    private fun open(type: String) = MobPush.deliverNotifyOpened(RuntimeEnvironment.getApplication(),
        MobPushNotifyMessage().apply { extrasMap["schemeData"] = "{\"type\":\"$type\"}" })
}
