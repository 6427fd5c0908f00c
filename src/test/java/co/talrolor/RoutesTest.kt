package co.talrolor

import android.webkit.WebView
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterPlank
import com.dorvilin.router.XRouterTable
import com.frame.common.R
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.common.ui.activity.ActivityWeb
import com.frame.home.helper.UserService
import com.frame.timetable.fragment.FragmentInnerCourseRemark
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

        XRouterTable.innerCourseRemark("早读", "一").navigation()
        val host = Screens.follow() as ActivityCommonBind
        val fragment = host.supportFragmentManager.findFragmentById(R.id.fl_content) as FragmentInnerCourseRemark
        assertEquals("早读", fragment.requireArguments().getString("remark"))

        assertTrue(XRouterHome.getUserService() is UserService)
    }
}
