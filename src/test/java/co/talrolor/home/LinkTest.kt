/*
 * Gets a family invite code from the server as the host and hands it to MobLink as a restored
 * scene on the join path. The welcome screen this opens must carry the code in its intent and be
 * the only activity. Once consent is given, it must pass the code on to login.
 */
package co.talrolor.home

import android.view.View
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.dorvilin.base.frame.ActivityStack
import com.frame.home.R
import com.frame.home.ui.ActivityLogin
import com.frame.home.ui.ActivityWelcome
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** A family invitation link opens the welcome screen once, with its invite code, which login carries on. */
class LinkTest : ServerTestBase() {

    @Test
    fun inviteLinkOpensWelcomeWithItsCode() {
        val host = Session.signUp("13800000071").createFamily()
        // Uses the host's own family id, so the code belongs to the family just created.
        val iCode = host.get("invite/code", "inviteType" to "F", "familyId" to host.family()["familyId"].asString)
            .asJsonObject["iCode"].asString

        MobLink.restoreScene(RuntimeEnvironment.getApplication(),
            Scene().apply { path = "/framily/join"; params = hashMapOf("iCode" to iCode) })
        val welcome = Screens.follow() as ActivityWelcome
        assertEquals(iCode, welcome.intent.getStringExtra("iCode"))
        // A single activity on the stack means the link opened the welcome screen once, not on top
        // of another.
        assertEquals(1, ActivityStack.create().count)

        // Confirming consent moves to login, whose intent must still hold the same code.
        Screens.dialogs(welcome).single().requireDialog().findViewById<View>(R.id.rbOk).performClick()
        val login = Screens.follow(welcome) as ActivityLogin
        assertEquals(iCode, login.intent.getStringExtra("iCode"))
    }
}
