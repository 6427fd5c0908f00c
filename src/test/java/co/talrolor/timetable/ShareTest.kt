/*
 * Shares a school timetable and checks that another family can use the shown code. A term with
 * grade 2 and term code 2 is saved. Sharing opens a dialog whose title names that grade and term,
 * and the code is read from the same dialog. A second family then runs the import pre-check with
 * the code for its role 8 and gets back the shared grade and term names.
 */
package co.talrolor.timetable

import android.widget.TextView
import co.talrolor.Screens.tap
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate

/** Sharing the school timetable shows a code that a classmate's family can import. */
class ShareTest : ServerTestBase() {

    @Test
    fun shareShowsACode() {
        val dad = Session.signUp("13800000832").createFamily()
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        // gradeId "2" and termCode "2" replace the defaults, and the dialog title and pre-check
        // names reflect them.
        dad.term(dad.timetable("7"), monday, monday.plusMonths(4), gradeId = "2", termCode = "2")
        val home = dad.enterApp()
        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        tap(home, "一键分享校内课表")

        // The title text is located first, and the code view is found from its root, so the code
        // comes from the same dialog.
        val code = TableScreens.find(home, "【二年级下学期】的课表号：").rootView.findViewById<TextView>(R.id.tvCode).text.toString()
        val other = Session.signUp("13800000833").createFamily()
        other.timetable("8")
        // The pre-check uses only the code and the target role; no import is performed.
        val check = other.post("timetable/school/import/preCheck", "shareCode" to code, "importToRoleId" to "8").asJsonObject
        assertEquals("二年级", check["shareGradeName"].asString)
        assertEquals("下学期", check["shareTermName"].asString)
    }
}
