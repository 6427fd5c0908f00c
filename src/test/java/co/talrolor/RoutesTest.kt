package co.talrolor

import android.webkit.WebView
import com.dorvilin.base.frame.easyrouter.EasyRouter
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterPlank
import com.frame.common.R
import com.frame.common.ui.XRouterPlankPath
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.common.ui.activity.ActivityWeb
import com.frame.home.helper.UserService
import com.frame.home.ui.FragmentGuideTwo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Routes reach their destinations: an activity with its extras, a fragment in its host with its
 * arguments, a provider. One test: the app initialises its router once per process.
 */
class RoutesTest : ServerTestBase() {

    @Test
    fun routesReachTheirDestinations() {
        val url = "http://www.app-site.example/privacy-agreement.html"
        XRouterPlank.web("隐私政策", url).navigation()
        val web = Screens.follow() as ActivityWeb
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        Screens.registerFragment(GUIDE_TWO, FragmentGuideTwo::class.java)
        EasyRouter.build(XRouterPlankPath.BindFragment).withString(EasyRouter.KEY_FRAGMENT, GUIDE_TWO)
            .withString("iCode", "K7Q2").navigation()
        val host = Screens.follow() as ActivityCommonBind
        val fragment = host.supportFragmentManager.findFragmentById(R.id.fl_content) as FragmentGuideTwo
        assertEquals("K7Q2", fragment.requireArguments().getString("iCode"))

        assertTrue(XRouterHome.getUserService() is UserService)
    }

    companion object {
        const val GUIDE_TWO = "/home/fragment_guide_two"
    }
}
