/*
 * A daily task starts on start and is opened from the calendar. It is edited from start+2 on, then
 * deleted from start+4 on through the edit screen's delete dialog. Each screen's result is handed
 * back in reverse order until home is reached. Finally, days start+1 to start+5 are tapped, and
 * the first task text or empty-day text on each is recorded.
 */
package co.talrolor.schedule

import android.widget.EditText
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.daily.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate

/** A daily task edited from one day on, then deleted from a later day on: each day lists what is left. */
@Config(qualifiers = "w360dp-h800dp")
class EditDeleteTaskTest : ServerTestBase() {

    @Test
    fun editThenDeleteThisAndLater() {
        val dad = Session.signUp("13800000361").createFamily()
        // with() moves to the Monday of the week holding the 1st, and plusWeeks(1) goes one week
        // later. This puts start on day 2 to 8 of this month: if the 1st is a Sunday, start is day
        // 2, and if it is a Monday, start is day 8. As a result, start+5 stays inside this month's
        // grid.
        val start = LocalDate.now().withDayOfMonth(1).with(DayOfWeek.MONDAY).plusWeeks(1)
        Schedule.task(dad, start, "练琴", "repeater" to "D")
        val home = dad.enterApp()
        Schedule.openTab(home)
        val calendar = Schedule.calendar(home)

        Schedule.tapDay(calendar, start.plusDays(2))
        Schedule.click(home.window.decorView, "练琴")
        val detail = Screens.follow()
        Schedule.titleButton(detail)
        val edit = Screens.follow()
        edit.findViewById<EditText>(R.id.etInput).setText("练琴半小时")
        Schedule.titleButton(edit)
        Screens.result(edit, detail)
        Screens.result(detail, home)

        Schedule.tapDay(calendar, start.plusDays(4))
        Schedule.click(home.window.decorView, "练琴半小时")
        val detail2 = Screens.follow()
        Schedule.titleButton(detail2)
        val edit2 = Screens.follow()
        Schedule.click(edit2.window.decorView, "删除日程")
        // 删除本次及以后 removes this day and every later occurrence, and keeps the earlier ones.
        Schedule.click(Schedule.dialogRoot(edit2), "删除本次及以后")
        Screens.result(edit2, detail2)
        Screens.result(detail2, home)

        val listed = (1..5).map { start.plusDays(it.toLong()) }.map { day ->
            Schedule.tapDay(calendar, day)
            Screens.texts(home).firstOrNull { it.startsWith("练琴") || it == "无日程" }
        }
        // Day 1 keeps the original name, days 2 and 3 show the edit, and days 4 and 5 are empty
        // after the delete from day 4.
        assertEquals(listOf("练琴", "练琴半小时", "练琴半小时", "无日程", "无日程"), listed)
    }
}
