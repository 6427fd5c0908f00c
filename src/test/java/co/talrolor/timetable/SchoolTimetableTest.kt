/*
 * Fills the school timetable form and checks the saved data and the week view. A term starting two
 * weeks ago is saved. Two periods, a school time and a remark are entered, one period is deleted
 * through its long-press popup, and the form is saved. The stored days are then read back and
 * compared with the week grid. The checks show that the deleted period is gone, and that the
 * remark and times appear on Monday.
 */
package co.talrolor.timetable

import android.widget.EditText
import co.talrolor.Screens
import co.talrolor.Screens.tap
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.cell
import co.talrolor.timetable.TableScreens.days
import co.talrolor.timetable.TableScreens.period
import co.talrolor.timetable.TableScreens.pick
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import co.talrolor.timetable.TableScreens.week
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.common.ui.view.SingleWheelView
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.LocalDate

/** Periods, school times and a remark go into the school timetable; a period is deleted through its popup. */
class SchoolTimetableTest : ServerTestBase() {

    @Test
    fun fillTheSchoolWeek() {
        val dad = Session.signUp("13800000827").createFamily()
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        // The term starts two weeks before this Monday, so the shown week is inside it.
        val schoolId = dad.term(dad.timetable("7"), monday.minusWeeks(2), monday.plusMonths(4))
        val home = dad.enterApp()
        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        val edit = tap(home, "修改校内课程(含上学放学时间)") as ActivityCommonBind
        val grid = edit.findViewById<android.view.View>(R.id.flexBox)

        // Each first-period cell opens a subject chooser; Monday gets one subject and Tuesday the
        // other.
        for ((day, subject) in listOf(0 to "语文", 1 to "数学")) {
            tap(period(grid, day, 0))
            tap(edit, subject)
            tap(edit, "确定")
        }
        // Reopening a filled period and confirming without choosing must keep its subject.
        tap(period(grid, 0, 0))
        tap(edit, "确定")
        assertEquals("语文", period(grid, 0, 0).text.toString())
        // Monday's cell in the school-time row opens one dialog with the time wheels.
        tap(cell(grid, "进校\n时间", 0))
        val times = Screens.dialogs(edit).single().requireDialog()
        // Only the start minute and the end time are picked; the expected 07:30 start shows that
        // the start hour keeps the value the picker already held.
        pick(times.findViewById<SingleWheelView>(com.frame.common.R.id.startMin), "30分")
        pick(times.findViewById<SingleWheelView>(com.frame.common.R.id.endHour), "8时")
        pick(times.findViewById<SingleWheelView>(com.frame.common.R.id.endMin), "0分")
        tap(edit, "确定")
        val remark = tap(cell(grid, "备注", 0)) as ActivityCommonBind
        remark.findViewById<EditText>(R.id.modifyRemark_edit).setText("带水杯")
        tap(remark, "保存")
        // Hands the remark back so the form holds it before the form is saved.
        Screens.result(remark, edit)

        period(grid, 1, 0).performLongClick()
        // Robolectric records the last popup window shown, which is the one the long press opened.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        tap(Screens.find(popup.contentView) { it is android.widget.TextView && it.text == "删除" }!!)
        // Deleting the period needs confirmation in a dialog; the cell is then empty.
        tap(Screens.dialogs(edit).single().requireDialog().findViewById(com.frame.common.R.id.tvConfirm))
        assertEquals("", period(grid, 1, 0).text.toString())
        tap(edit, "保存")
        tap(edit, "去查看")

        // The stored list is indexed by day, Monday first, and each day holds its periods and
        // memo.
        val stored = dad.get("timetable/school/detail", "timetableSchoolId" to schoolId).asJsonArray.map { it.asJsonObject }
        assertEquals("语文", stored[0]["schoolCourseNodes"].asJsonArray.single().asJsonObject["subjectName"].asString)
        // Tuesday's only period was deleted, so no course nodes are stored for it.
        assertEquals(0, stored[1]["schoolCourseNodes"].asJsonArray.size())
        assertEquals("带水杯", stored[0]["memo"].asString)
        val shown = week(home)
        assertEquals(listOf(0), days(shown, "语文"))
        assertEquals(emptyList<Int>(), days(shown, "数学"))
        // The week view shows the time as start, dash and end on three lines.
        assertEquals("07:30\n-\n08:00", cell(shown, "进校\n时间", 0).text.toString())
        assertEquals("带水杯", cell(shown, "备注", 0).text.toString())
    }
}
