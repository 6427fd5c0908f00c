/*
 * Imports a school timetable through a share code. One family saves a term with one subject and
 * asks the server for a share code. A second family with two children selects the second child's
 * tab and opens import from the menu. The test types the code one character per box, passes the
 * pre-check and confirms. It then checks the selected tab, the subject on Monday and the grade
 * name copied onto its own timetable.
 */
package co.talrolor.timetable

import android.widget.EditText
import co.talrolor.Screens.tap
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.days
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import co.talrolor.timetable.TableScreens.week
import com.angcyo.tablayout.DslTabLayout
import com.frame.common.view.VerificationCodeView
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate

/** A classmate's shared code imports the school timetable into a child's timetable after the pre-check. */
class ImportTest : ServerTestBase() {

    @Test
    fun importIntoAnotherChild() {
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        val classmate = Session.signUp("13800000834").createFamily()
        val theirs = classmate.timetable("7")
        // The term starts a week before this Monday, so the current week lies inside it.
        val schoolId = classmate.term(theirs, monday.minusWeeks(1), monday.plusMonths(4))
        // tlist holds one day with a single first period, so only day 0 should show the subject
        // after import.
        classmate.post("timetable/school/detail/save", "timetableId" to theirs, "timetableSchoolId" to schoolId,
            "tlist" to listOf(mapOf("memo" to "", "schoolCourseNodes" to listOf(mapOf("subjectName" to "语文", "subjectId" to "1", "courseNum" to "1")))))
        // The response body is the share code string itself.
        val code = classmate.post("timetable/school/share", "timetableSchoolId" to schoolId).asString

        val dad = Session.signUp("13800000835").createFamily()
        dad.timetable("7")
        val mine = dad.timetable("8")
        val home = dad.enterApp()
        tap(home, "二宝")
        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        tap(home, "一键导入校内课表")
        val boxes = TableScreens.find(home, "导入同学分享的校内课表").rootView.findViewById<VerificationCodeView>(R.id.codeView)
        // Each character goes into its own EditText child of the code view, in order.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText("$c") }
        // Lets the app react to the full code before the confirm button is tapped.
        co.talrolor.Screens.follow(home)
        tap(home, "确定")
        // The pre-check screen must name the child chosen as the import target.
        assertTrue(co.talrolor.Screens.texts(home).any { it.contains("二宝") })
        tap(home, "确认导入")
        tap(home, "去查看")

        val strip = tab(home).requireView().findViewById<DslTabLayout>(R.id.contentTabLayout)
        // Choosing to view the result keeps the second child's tab selected.
        assertEquals(1, strip.currentItemIndex)
        assertEquals(listOf(0), days(week(home), "语文"))
        val week = dad.post("timetable/v1_2_5/assembly", "timetableId" to mine, "showDate" to "$monday").asJsonObject
        // term defaults to gradeId "3", and that grade's name arrives on the importing family's
        // week.
        assertEquals("三年级", week["gradeName"].asString)
    }
}
