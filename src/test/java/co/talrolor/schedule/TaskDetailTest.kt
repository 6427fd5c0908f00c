/*
 * Checks that a three-day task created by the mother opens in detail from the father's schedule
 * tab. The test taps the task's middle day, clicks the task title, follows to the next screen and
 * reads each detail field by id. The expected values are the date with its weekday, the times, the
 * address, the assignee and the reminder.
 */
package co.talrolor.schedule

import android.widget.TextView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.daily.R
import com.frame.daily.ui.FragmentTaskDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Tapping a task on the schedule tab opens its detail, each date with its own weekday. */
@Config(qualifiers = "w360dp-h800dp")
class TaskDetailTest : ServerTestBase() {

    @Test
    fun tapShowsDetail() {
        val dad = Session.signUp("13800000351").createFamily()
        val mum = Schedule.member(dad, "13800000352", "2", "妈妈")
        // This is the Monday of the week holding the 1st, plus one week, so it falls between the
        // 2nd and the 8th of this month and no month change is needed. If the 1st is a Thursday,
        // the Monday before it is three days earlier, and adding seven days gives the 5th.
        val start = LocalDate.now().withDayOfMonth(1).with(java.time.DayOfWeek.MONDAY).plusWeeks(1)
        Schedule.task(mum, start, "出差", "taskEndDate" to start.plusDays(2).toString(), "beginTime" to "08:00",
            "endTime" to "18:30", "taskAddress" to "上海", "mentionSetting" to "1H", "assignToRoleId" to "1")
        val home = dad.enterApp()
        Schedule.openTab(home)
        // Tapping the Tuesday, not the start day, checks that a multi-day task is listed on a day
        // inside its range.
        Schedule.tapDay(Schedule.calendar(home), start.plusDays(1))
        Schedule.click(home.window.decorView, "出差")

        val detail = Screens.follow()
        assertTrue(Schedule.hosts(detail, FragmentTaskDetail::class.java))
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        assertEquals("出差", text(R.id.tvContent))
        // The date is printed in ISO form followed directly by its weekday; start is a Monday, so
        // the date two days later is a Wednesday.
        assertEquals(start.toString() + "周一", text(R.id.tvStartDate))
        assertEquals("08:00", text(R.id.tvStartTime))
        assertEquals(start.plusDays(2).toString() + "周三", text(R.id.tvEndDate))
        assertEquals("18:30", text(R.id.tvEndTime))
        assertEquals("上海", text(R.id.tvAddress))
        // Role 1 is shown by its role name in the assignee text.
        assertEquals("指派给爸爸", text(R.id.tvWatch))
        assertEquals("提前1小时，提醒被指派人", text(R.id.tvRemind))
        assertTrue("编辑" in Screens.texts(detail))
    }
}
