package co.talrolor.mine

import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.home.helper.UserHelper
import com.frame.home.ui.ActivityLogin
import com.frame.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A user without a family lands on the no-family screen, whose logout returns to login. */
class NoFamilyLogoutTest : ServerTestBase() {

    @Test
    fun logoutReturnsToLogin() {
        val noFamily = Session.signUp("13800001901").enterApp()
        assertTrue(noFamily.tap(R.id.tvLoginOut) is ActivityLogin)
        assertEquals("", UserHelper.getToken())
    }
}
