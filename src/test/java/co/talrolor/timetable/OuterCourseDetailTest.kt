/*
 * Checks that tapping an after-school course cell in the week view shows the course details.
 * Session.course adds a one-off course today with fixed institution, teacher, phone, address and
 * times.
 */
package co.talrolor.timetable

import co.talrolor.Screens
import co.talrolor.Screens.tap
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.tap
import co.talrolor.timetable.TableScreens.week
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** Tapping an after-school course in the week view shows its details. */
class OuterCourseDetailTest : ServerTestBase() {

    @Test
    fun tapShowsTheCourse() {
        val dad = Session.signUp("13800000822").createFamily()
        // Repeater "0" means once; with no end date given, the course ends on its begin date,
        // which is today.
        dad.course(dad.timetable("7"), "钢琴", "0", LocalDate.now())
        val home = dad.enterApp()

        tap(TableScreens.courses(week(home), "钢琴").single().second)
        val shown = Screens.texts(home)
        // The teacher is shown with a suffix added to the stored name.
        assertTrue(shown.toString(), shown.containsAll(listOf("钢琴", "少年宫", "王老师（主讲）", "13900000000", "人民路1号")))
        // Start and end times may share one text view, so any text holding both is accepted.
        assertTrue(shown.toString(), shown.any { it.contains("16:00") && it.contains("17:00") })
    }
}
