/*
 * Creates a timetable from the empty state and checks it on the server and on screen. The test
 * picks the child on the wheel of the create screen and taps next. It then reads the only stored
 * timetable, expecting role 8 with role 1 among its viewers. Finally it checks that the tab strip
 * shows that child and that both add options are offered.
 */
package co.talrolor.timetable

import co.talrolor.Screens
import co.talrolor.Screens.texts
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.pick
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import com.angcyo.tablayout.DslTabLayout
import com.contrarywind.view.WheelView
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A family without timetables creates one for a child, seen by the parent. */
class CreateTimetableTest : ServerTestBase() {

    @Test
    fun createForAChild() {
        val dad = Session.signUp("13800000823").createFamily()
        val home = dad.enterApp()
        val create = tap(home, "创建课程表") as ActivityCommonBind
        // The wheel is turned to the second child's row; the stored roleId of 8 confirms which row
        // that was.
        pick(create.findViewById<WheelView>(R.id.courseAdd_wheel), "二宝")
        tap(create, "下一步")

        // single fails unless exactly one timetable exists for the family.
        val table = dad.get("timetable/all/timetables").asJsonArray.single().asJsonObject
        assertEquals("8", table["roleId"].asString)
        val viewers = dad.get("timetable/baseInfo/detail", "timetableId" to table["timetableId"].asString).asJsonObject["viewRoleIds"]
        // Role 1 must be a viewer; other viewers are allowed.
        assertTrue(viewers.toString(), viewers.asJsonArray.any { it.asString == "1" })
        val strip = tab(home).requireView().findViewById<DslTabLayout>(R.id.contentTabLayout)
        assertEquals(listOf("二宝"), texts(strip))
        val offered = Screens.texts(home)
        // With no term yet, the screen offers adding school and after-school courses.
        assertTrue(offered.toString(), offered.containsAll(listOf("添加校内课程", "添加校外课程")))
    }
}
