package co.talrolor

import android.os.Looper
import com.dorvilin.base.frame.easyrouter.ActivityResult
import com.dorvilin.base.frame.easyrouter.EasyRouter
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.frame.common.ui.XRouterPlankPath
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.home.ui.FragmentGuideTwo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A screen opened for a result hands its result back to the listener of the screen that opened it. */
class ResultTest : ServerTestBase() {

    @Test
    fun resultReachesTheListener() {
        Screens.registerFragment(RoutesTest.GUIDE_TWO, FragmentGuideTwo::class.java)
        val welcome = Screens.launch()
        var result: ActivityResult? = null
        EasyRouter.build(XRouterPlankPath.BindFragment).withString(EasyRouter.KEY_FRAGMENT, RoutesTest.GUIDE_TWO)
            .navigation(welcome) { result = it }
        val host = Screens.follow() as ActivityCommonBind
        IntentBuilder.builder(host).with("familyId", "F1").setResult()
        shadowOf(welcome).receiveResult(host.intent, shadowOf(host).resultCode, shadowOf(host).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result!!.isSuccess)
        assertEquals("F1", result!!.data.getStringExtra("familyId"))
    }
}
