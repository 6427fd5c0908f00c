/*
 * Walks through the settings screen reached from the tab at index 4. It reads the version text and
 * opens the privacy page, checking the URL the WebView was last asked to load. It then taps the
 * update check and reads the toast. Finally it logs out through the confirm dialog.
 */
package co.talrolor.mine

import android.webkit.WebView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.common.ui.activity.ActivityWeb
import com.frame.home.ui.ActivityHome
import com.frame.home.ui.ActivityLogin
import com.frame.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings: the version, an agreement page, the update check, and logout after the confirm. */
class SettingsTest : ServerTestBase() {

    @Test
    fun versionAgreementUpdateLogout() {
        val settings = (Session.signUp("13800001501").createFamily().enterApp() as ActivityHome).tab(4)
            .tap(R.id.llSetting) as ActivityCommonBind
        assertTrue("版本号：1.0.0" in Screens.texts(settings))

        val web = settings.tap(R.id.llYinSiXieYi) as ActivityWeb
        assertTrue("隐私政策" in Screens.texts(web))
        // shadowOf exposes Robolectric's record of the last loaded URL. Only the end of the URL is
        // compared.
        assertTrue(shadowOf(web.findViewById<WebView>(com.frame.common.R.id.webView)).lastLoadedUrl.endsWith("privacy-agreement.html"))
        // The web screen is finished by hand before the settings screen is used again.
        web.finish()

        settings.tap(R.id.llCheckUpdate)
        assertEquals("当前已经是最新版本了", ShadowToast.getTextOfLatestToast())

        settings.tap(R.id.rbLoginOut)
        assertTrue("确定要退出登录吗？" in Screens.texts(settings))
        // confirm clicks tvConfirm in the single dialog that is shown, and the next screen must be
        // login.
        assertTrue(settings.confirm() is ActivityLogin)
    }
}
