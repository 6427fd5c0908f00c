/*
 * Follows a user with no family from app entry to the home screen. The app opens a bind screen
 * that hosts FragmentCreateFamily. Its create button opens the info screen, where the role and the
 * province/city are chosen in dialogs before the final create. Screens.result is chained twice,
 * from info back to the first screen and then from the welcome screen, and the chain must end on
 * ActivityHome. The last checks read the stored role and city back from the server.
 */
package co.talrolor.mine

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.contrarywind.view.WheelView
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.home.ui.ActivityHome
import com.frame.mine.R
import com.frame.mine.ui.FragmentCreateFamily
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A new user without a family creates one with a role and a province/city, and reaches the main screen. */
class CreateFamilyTest : ServerTestBase() {

    @Test
    fun createsFamilyAndReachesHome() {
        val me = Session.signUp("13800001701")
        val create = me.enterApp() as ActivityCommonBind
        assertTrue(create.supportFragmentManager.fragments.any { it is FragmentCreateFamily })
        val shown = create.tap(R.id.rbCreate) as ActivityCommonBind
        shown.tap(R.id.cardRole)
        // a rotation closes the role dialog, which opens again
        val info = Screens.rotate(shown) as ActivityCommonBind
        // After the rotation no dialog is shown, so the role card is tapped again on the new
        // activity instance.
        assertTrue(Screens.dialogs(info).isEmpty())

        info.tap(R.id.cardRole)
        info.dialogView().apply { pickRole("妈妈") }.findViewById<View>(R.id.rbOk).performClick()
        info.tap(R.id.cardSheng)
        info.dialogView().apply {
            // The wheels are moved two rows and one row from their current items. The later text
            // check expects these moves to land on 广东省 and 深圳市.
            findViewById<WheelView>(R.id.wheelViewProvince).tapRow(2)
            findViewById<WheelView>(R.id.wheelViewCity).tapRow(1)
        }.findViewById<View>(R.id.rbOk).performClick()
        Screens.follow(info)
        assertTrue(Screens.texts(info).containsAll(listOf("我是这个家的-妈妈", "所在省市-广东省-深圳市")))

        info.tap(R.id.rbCreate)
        val welcome = Screens.result(info, create)
        assertTrue(Screens.result(create, welcome) is ActivityHome)
        assertEquals("妈妈", me.family()["role"].asString)
        // The city is checked through the first entry the ranking endpoint returns.
        assertEquals("深圳市", me.get("family/score/rank").asJsonArray[0].asJsonObject["cityRankArea"].asString)
    }

    /** Taps the wheel the given rows below its current one. */
    private fun WheelView.tapRow(rows: Int) {
        // The wheel is treated as showing seven rows. For a height of 700 px, each row is 100 px
        // tall, so rows = 2 gives y = 350 + 200 = 550.
        val y = height / 2f + rows * (height / 7f)
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 2f, y, 0))
        // The up event comes 50 ms after the down, at the same point, so the touch has no
        // movement.
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, width / 2f, y, 0))
    }
}
