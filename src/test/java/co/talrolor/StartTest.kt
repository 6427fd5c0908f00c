package co.talrolor

import android.view.View
import com.frame.home.R
import com.frame.home.ui.ActivityLogin
import com.frame.home.ui.ActivityWelcome
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app starts from MyApp and ActivityLauncher, asks for consent on a first run, then goes to login. */
class StartTest : ServerTestBase() {

    @Test
    fun firstRunAsksConsentThenOpensLogin() {
        val welcome = Screens.launch() as ActivityWelcome
        val consent = Screens.dialogs(welcome).single()
        assertTrue("《隐私政策》" in Screens.texts(welcome))
        consent.requireDialog().findViewById<View>(R.id.rbOk).performClick()
        assertTrue(Screens.follow() is ActivityLogin)
    }
}
