/*
 * Drives the welcome screen's consent dialog and the login screen through their agreement links.
 * For each link it checks the URL the web screen's WebView was last asked to load and the title
 * text on that screen. The consent dialog is kept and reused after returning from the privacy
 * page, so its confirm button leads on to login.
 */
package co.talrolor.home

import android.view.View
import android.webkit.WebView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import com.frame.common.ui.activity.ActivityWeb
import com.frame.home.R
import com.frame.home.ui.ActivityLogin
import com.frame.home.ui.ActivityWelcome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The agreement links of the consent dialog and of the login screen open the web screen on their pages. */
class AgreementTest : ServerTestBase() {

    @Test
    fun agreementLinksOpenTheirPages() {
        val welcome = Screens.launch() as ActivityWelcome
        val consent = Screens.dialogs(welcome).single().requireDialog()
        consent.findViewById<View>(R.id.tvYinSi).performClick()
        val privacy = Screens.follow(welcome) as ActivityWeb
        assertEquals("http://www.demo-platform.example/privacy-agreement.html", loaded(privacy))
        assertTrue("隐私政策" in Screens.texts(privacy))
        // Going back leaves the same consent dialog on the welcome screen, so its confirm button
        // is clicked next.
        privacy.onBackPressed()

        consent.findViewById<View>(R.id.rbOk).performClick()
        val login = Screens.follow(welcome) as ActivityLogin
        login.findViewById<View>(R.id.tvFuWu).performClick()
        val service = Screens.follow(login) as ActivityWeb
        assertEquals("http://www.app-site.example/service-agreement.html", loaded(service))
        assertTrue("服务协议" in Screens.texts(service))
    }

    /**
     * Reads the last loaded URL from the Robolectric shadow of the web screen's WebView, so the
     * check holds without any real page load.
     */
    private fun loaded(web: ActivityWeb) =
        shadowOf(web.findViewById<WebView>(com.frame.common.R.id.webView)).lastLoadedUrl
}
