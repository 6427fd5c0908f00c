package co.talrolor

import androidx.fragment.app.Fragment
import com.frame.common.ui.view.BottomNavigationView
import com.frame.daily.ui.FragmentSchedule
import com.frame.home.ui.ActivityHome
import com.frame.manager.FragmentAiManager
import com.frame.message.ui.FragmentMessageV2
import com.frame.mine.ui.FragmentMine
import com.frame.timetable.fragment.FragmentCourseTab
import org.junit.Assert.assertEquals
import org.junit.Test

/** A user with a family lands on the main screen, whose five tabs open in the order pushes use. */
class HomeTabsTest : ServerTestBase() {

    @Test
    fun fiveTabsOpen() {
        val home = Session.signUp("13800000001").createFamily().enterApp() as ActivityHome
        val bottom = home.findViewById<BottomNavigationView>(com.frame.home.R.id.bottomView)
        val tabs = listOf(FragmentCourseTab::class.java, FragmentSchedule::class.java, FragmentAiManager::class.java,
            FragmentMessageV2::class.java, FragmentMine::class.java)
        tabs.forEachIndexed { index, tab ->
            bottom.setCurrent(index)
            Screens.follow(home)
            val shown = home.supportFragmentManager.fragments.single { it.isVisible && it !is androidx.fragment.app.DialogFragment }
            assertEquals(tab, shown.javaClass)
        }
    }
}
