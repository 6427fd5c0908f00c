/*
 * Launches the app three times to check that consent carries across launches. After a decline the
 * next launch shows the dialog again. After consent and backing out of login, the next launch
 * opens login directly.
 */
package co.talrolor.home

import android.view.View
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import com.frame.home.R
import com.frame.home.ui.ActivityLogin
import com.frame.home.ui.ActivityWelcome
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app starts on the welcome screen and asks for consent until it is given: declined, the app exits. */
class StartTest : ServerTestBase() {

    @Test
    fun consentIsAskedUntilGiven() {
        val welcome = Screens.launch() as ActivityWelcome
        assertTrue("《隐私政策》" in Screens.texts(welcome))
        // Declining finishes the welcome screen, and the next launch asks again.
        Screens.dialogs(welcome).single().requireDialog().findViewById<View>(R.id.rbCancel).performClick()
        assertTrue(welcome.isFinishing)

        val again = Screens.launch() as ActivityWelcome
        Screens.dialogs(again).single().requireDialog().findViewById<View>(R.id.rbOk).performClick()
        val login = Screens.follow(again)
        assertTrue(login is ActivityLogin)
        // Back on login finishes it; the consent already given holds for the next launch.
        login.onBackPressed()
        assertTrue(login.isFinishing)

        assertTrue(Screens.launch() is ActivityLogin)
    }
}
