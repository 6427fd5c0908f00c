/*
 * Checks that a day's remark in the school timetable form is limited to 15 characters and returns
 * to the form. A term covering this week is saved first, so the option to change school courses
 * appears. The test opens the Wednesday remark cell, types a longer text and checks that the field
 * keeps only the first 15 characters. It then saves and checks the shortened text in the grid
 * cell.
 */
package co.talrolor.timetable

import android.widget.EditText
import co.talrolor.Screens
import co.talrolor.Screens.tap
import co.talrolor.Screens.texts
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.cell
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate

/** A day's remark, cut to 15 characters, comes back to the school timetable form. */
class RemarkTest : ServerTestBase() {

    @Test
    fun remarkOfFifteenAtMost() {
        val dad = Session.signUp("13800000831").createFamily()
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        dad.term(dad.timetable("7"), monday, monday.plusMonths(4))
        val home = dad.enterApp()
        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        val form = tap(home, "修改校内课程(含上学放学时间)") as ActivityCommonBind
        val grid = form.findViewById<android.view.View>(R.id.flexBox)

        // Day 2 is Wednesday, so the remark screen's date label must show that day.
        val remark = tap(cell(grid, "备注", 2)) as ActivityCommonBind
        assertEquals("周三", texts(remark.findViewById(R.id.modifyRemark_date)).single())
        val field = remark.findViewById<EditText>(R.id.modifyRemark_edit)
        field.setText("周三下午带游泳衣和毛巾还有水杯和零食")
        // The 18-character input is cut to its first 15 characters when it is set.
        assertEquals("周三下午带游泳衣和毛巾还有水杯", field.text.toString())
        tap(remark, "保存")
        // The remark screen's result is handed back to the form, which updates its grid cell.
        Screens.result(remark, form)
        assertEquals("周三下午带游泳衣和毛巾还有水杯", cell(grid, "备注", 2).text.toString())
    }
}
