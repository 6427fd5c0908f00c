/*
 * Picks an every-two-weeks repeat on Tuesday for a new after-school course and checks that the
 * choice returns to the course form. The form starts as non-repeating. The repeat screen takes the
 * interval, then a day confirmed in a dialog, and shows the day before saving.
 */
package co.talrolor.timetable

import co.talrolor.Screens
import co.talrolor.Screens.tap
import co.talrolor.Screens.texts
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** Every two weeks on Tuesday is picked for a course, and its form shows it. */
class RepeatTest : ServerTestBase() {

    @Test
    fun everyTwoWeeks() {
        val dad = Session.signUp("13800000829").createFamily()
        dad.timetable("7")
        val home = dad.enterApp()
        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        val form = tap(home, "添加校外课程") as ActivityCommonBind
        // A new course form starts with the non-repeating label.
        assertEquals("不重复", texts(form.findViewById(R.id.tvRepeatModel)).single())

        val repeat = tap(form, "重复") as ActivityCommonBind
        tap(repeat, "每两周")
        tap(repeat, "每两周的周二")
        // The weekday is chosen in a dialog, and only its OK button applies it.
        tap(Screens.dialogs(repeat).single().requireDialog().findViewById(com.frame.common.R.id.rbOk))
        // The two-week row shows the chosen weekday before the screen is saved.
        assertEquals("周二", texts(repeat.findViewById(R.id.tvTwoWeek)).single())
        tap(repeat, "保存")
        // The repeat result goes back to the form, which displays the combined label.
        Screens.result(repeat, form)
        assertEquals("每两周的周二", texts(form.findViewById(R.id.tvRepeatModel)).single())
    }
}
