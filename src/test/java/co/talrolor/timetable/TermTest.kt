/*
 * Sets a timetable's grade, term and holiday date through the app's screens, then checks both the
 * screens and the server. A new parent with a family and a timetable opens the school-course
 * screen, picks grade and term on dialog wheels, picks the day of the end date and saves. The
 * school screen must then show the new term, and the server's week assembly must return the same
 * grade, term and end date.
 */
package co.talrolor.timetable

import co.talrolor.Screens
import co.talrolor.Screens.tap
import co.talrolor.Screens.texts
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.pick
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.common.ui.view.SingleWheelView
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The school timetable gets its grade, term and the term's dates. */
class TermTest : ServerTestBase() {

    @Test
    fun setGradeTermAndDates() {
        val dad = Session.signUp("13800000826").createFamily()
        val id = dad.timetable("7")
        val home = dad.enterApp()
        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        val school = tap(home, "添加校内课程(含上学放学时间)") as ActivityCommonBind

        val term = tap(school.findViewById(R.id.contentSetTerm)) as ActivityCommonBind
        tap(term, "年级学期")
        // single() fails the test unless exactly one dialog is open at this point.
        val dialog = Screens.dialogs(term).single().requireDialog()
        pick(dialog.findViewById<SingleWheelView>(com.frame.common.R.id.wheelViewGrade), "五年级")
        pick(dialog.findViewById<SingleWheelView>(com.frame.common.R.id.wheelViewTerm), "下学期")
        tap(term, "确定")
        assertEquals("五年级·下学期", texts(term.findViewById(R.id.courseTerm_Txt)).single())

        tap(term, "放假日期")
        val dates = Screens.dialogs(term).single().requireDialog()
        pick(dates.findViewById<SingleWheelView>(com.frame.common.R.id.currentDay), "15日")
        tap(dates.findViewById(com.frame.common.R.id.rbOk))
        val end = texts(term.findViewById(R.id.tvEndDate)).single()
        tap(term, "保存")
        Screens.result(term, school)
        assertEquals("五年级·下学期", texts(school.findViewById(R.id.contentSetTerm)).single())

        // Only the day wheel was turned, so the checks below expect the end date to fall in July
        // of the year the screen shows. That year is read from the first four characters of the
        // text.
        val year = end.substring(0, 4)
        val week = dad.post("timetable/v1_2_5/assembly", "timetableId" to id, "showDate" to "$year-07-01").asJsonObject
        assertEquals("五年级", week["gradeName"].asString)
        assertEquals("下学期", week["termName"].asString)
        assertEquals("$year-07-15", week["termEndDate"].asString)
        assertEquals("${year}年07月15日", end)
    }
}
