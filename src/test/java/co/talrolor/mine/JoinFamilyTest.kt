/*
 * Simulates opening an invitation link without going through the login screen. The host's invite
 * code is fetched, the new user's phone and token are stored with UserHelper, and
 * MobLink.restoreScene gets a scene with the join path and the code. The join screen shows the
 * host's phone. Picking a role and confirming leads through a welcome screen to home.
 */
package co.talrolor.mine

import android.view.View
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.home.helper.CacheHome
import com.frame.home.helper.UserHelper
import com.frame.home.ui.ActivityHome
import com.frame.mine.R
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** A new user opening a family invitation joins the inviting family with a role and reaches the main screen. */
class JoinFamilyTest : ServerTestBase() {

    @Test
    fun joinsTheInvitingFamily() {
        val host = Session.signUp("13800001801").createFamily("1", "爸爸")
        val iCode = host.get("invite/code", "inviteType" to "F").asJsonObject["iCode"].asString
        val me = Session.signUp("13800001802")
        CacheHome.hasShowYinSi()
        UserHelper.loginSuccess(me.phone, me.token)
        MobLink.restoreScene(RuntimeEnvironment.getApplication(), Scene().apply {
            path = "/framily/join"
            params = hashMapOf("iCode" to iCode)
        })
        // The screen that the scene restore started is picked up here, with no activity passed to
        // follow.
        val join = Screens.follow() as ActivityCommonBind
        assertTrue("13800001801" in Screens.texts(join))

        join.tap(R.id.rbJoin)
        join.dialogView().apply { pickRole("妈妈") }.findViewById<View>(R.id.rbOk).performClick()
        Screens.follow(join)
        val welcome = Screens.follow()
        assertTrue(Screens.result(join, welcome) is ActivityHome)
        // Both sessions must report the same familyId, and the joiner must report the role that
        // was picked.
        assertEquals(host.family()["familyId"].asString, me.family()["familyId"].asString)
        assertEquals("妈妈", me.family()["role"].asString)
    }
}
