/*
 * Covers two ways out of a session: an explicit logout through the home service router, and a
 * token the server has revoked while the app still holds it. Each case must finish the main
 * screen, open login and leave the stored token empty.
 */
package co.talrolor.home

import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.dorvilin.router.XRouterHome
import com.frame.common.ui.view.BottomNavigationView
import com.frame.home.R
import com.frame.home.helper.UserHelper
import com.frame.home.ui.ActivityHome
import com.frame.home.ui.ActivityLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Logging out, and a session the server no longer knows, both close the app's screens and open login. */
class LogoutTest : ServerTestBase() {

    @Test
    fun logoutAndExpiredSessionLandOnLogin() {
        val phone = "13800000081"
        val home = Session.signUp(phone).createFamily().enterApp() as ActivityHome
        XRouterHome.getHomeService().loginOut(home)
        assertTrue(Screens.follow(home) is ActivityLogin)
        assertTrue(home.isFinishing)
        assertEquals("", UserHelper.getToken())

        val session = Session.signUp(phone)
        val again = session.enterApp() as ActivityHome
        // Logs the token out on the server only, so the app still holds a token the server no
        // longer accepts.
        session.post("auth/logout")
        // The tap on the mine tab at position 4 is what runs into the revoked token and brings the
        // expired-login toast checked below.
        again.findViewById<BottomNavigationView>(R.id.bottomView).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertTrue(Screens.follow(again) is ActivityLogin)
        assertTrue(again.isFinishing)
        assertEquals("登录失效了", ShadowToast.getTextOfLatestToast())
        assertEquals("", UserHelper.getToken())
    }
}
