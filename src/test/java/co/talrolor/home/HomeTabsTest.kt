/*
 * Opens the main screen for a new user with a family and compares the single visible non-dialog
 * fragment against the expected class. It does this first after clicks on the bottom bar's items
 * and then after posting each jump event. The list `tabs` maps adapter position to fragment class,
 * so both loops index it the same way.
 */
package co.talrolor.home

import androidx.fragment.app.DialogFragment
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.dorvilin.base.frame.event.EventUtils
import com.frame.common.ext.EVENT_JUMP_COURSE
import com.frame.common.ext.EVENT_JUMP_MESSAGE
import com.frame.common.ext.EVENT_JUMP_MINE
import com.frame.common.ext.EVENT_JUMP_TASK
import com.frame.common.ui.view.BottomNavigationView
import com.frame.daily.ui.FragmentSchedule
import com.frame.home.R
import com.frame.home.ui.ActivityHome
import com.frame.manager.FragmentAiManager
import com.frame.message.ui.FragmentMessageV2
import com.frame.mine.ui.FragmentMine
import com.frame.timetable.fragment.FragmentCourseTab
import org.junit.Assert.assertEquals
import org.junit.Test

/** The main screen's five tabs, in the order pushes use, switch by a tap on the bottom bar and by the app's jump events. */
class HomeTabsTest : ServerTestBase() {

    @Test
    fun tabsSwitchByTapAndByEvent() {
        val home = Session.signUp("13800000051").createFamily().enterApp() as ActivityHome
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottomView)
        // Index is the bottom bar's adapter position: 0 course, 1 schedule, 2 AI manager, 3
        // messages, 4 mine.
        val tabs = listOf(FragmentCourseTab::class.java, FragmentSchedule::class.java, FragmentAiManager::class.java,
            FragmentMessageV2::class.java, FragmentMine::class.java)
        // Lets pending work settle through Screens.follow, then requires exactly one visible
        // fragment that is not a dialog; `single` throws if no tab or more than one tab is
        // visible.
        fun shown(): Class<*> {
            Screens.follow(home)
            return home.supportFragmentManager.fragments.single { it.isVisible && it !is DialogFragment }.javaClass
        }
        assertEquals(tabs[0], shown())
        // Walks from the last tab to the first, so the first click already moves away from tab 0,
        // which is shown on entry.
        for (i in tabs.indices.reversed()) {
            bottom.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            assertEquals(tabs[i], shown())
        }
        // Each event differs from the tab shown before it: after the loop tab 0 is shown, so MINE
        // moves to 4, TASK to 1, MESSAGE to 3 and COURSE back to 0.
        for ((event, i) in listOf(EVENT_JUMP_MINE to 4, EVENT_JUMP_TASK to 1, EVENT_JUMP_MESSAGE to 3, EVENT_JUMP_COURSE to 0)) {
            EventUtils.postDefult(event)
            assertEquals(tabs[i], shown())
        }
    }
}
