/*
 * Checks that each child's timetable gets its own tab and that the course menu offers the expected
 * options. Two timetables are created before entering the app. The test compares the tab titles,
 * switches to the second tab and checks that a different week pager is shown. It then opens the
 * menu and checks its entries, including that the option for changing school courses is absent
 * while no term exists.
 */
package co.talrolor.timetable

import co.talrolor.Screens
import co.talrolor.Screens.tap
import co.talrolor.Screens.texts
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import co.talrolor.timetable.TableScreens.weeks
import com.angcyo.tablayout.DslTabLayout
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A family with two children's timetables gets a tab for each, and the "more" menu. */
class ChildTabsTest : ServerTestBase() {

    @Test
    fun aTabPerChildAndTheMoreMenu() {
        val dad = Session.signUp("13800000820").createFamily()
        dad.timetable("7")
        dad.timetable("8")
        val home = dad.enterApp()
        val strip = tab(home).requireView().findViewById<DslTabLayout>(R.id.contentTabLayout)
        // Role 7 is shown as the first tab and role 8 as the second, in creation order.
        assertEquals(listOf("大宝", "二宝"), texts(strip))
        val first = weeks(home)
        tap(home, "二宝")
        assertEquals(1, strip.currentItemIndex)
        // A reference comparison: after switching tabs, weeks must return another ViewPager2
        // instance, proving that the child page changed.
        assertTrue(weeks(home) !== first)

        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        val menu = Screens.texts(home)
        assertTrue(menu.toString(), menu.containsAll(listOf("修改课表属性", "添加校内课程(含上学放学时间)", "添加校外课程",
            "一键分享校内课表", "一键导入校内课表")))
        // No term was saved, so the menu must not offer to change school courses.
        assertFalse("no school term yet", "修改校内课程(含上学放学时间)" in menu)
    }
}
