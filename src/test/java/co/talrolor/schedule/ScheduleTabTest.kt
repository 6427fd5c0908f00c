/*
 * Checks the schedule tab against the test server. Two family members add tasks on one day of next
 * month, and the app is then entered as the father. The test moves the calendar forward one month
 * and checks the month title, the single marked day and the listed tasks with their times. It then
 * taps a day with no tasks to check the empty state, and follows the add button to the task form.
 */
package co.talrolor.schedule

import android.widget.TextView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.daily.R
import com.frame.daily.ui.FragmentAddTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The schedule tab goes to next month, marks the days with tasks, lists a day's tasks and shows an empty day as such. */
@Config(qualifiers = "w360dp-h800dp")
class ScheduleTabTest : ServerTestBase() {

    @Test
    fun dayListsItsTasks() {
        val dad = Session.signUp("13800000331").createFamily()
        val mum = Schedule.member(dad, "13800000332", "2", "妈妈")
        // Day 10 exists in every month, and five days later is still in that month, so one
        // nextMonth step reaches both days.
        val busy = LocalDate.now().plusMonths(1).withDayOfMonth(10)
        val free = busy.plusDays(5)
        Schedule.task(dad, busy, "买菜", "beginTime" to "08:00", "endTime" to "08:30")
        // The mother's task is assigned to role 1, the father, so it is expected in his list
        // alongside his own task.
        Schedule.task(mum, busy, "接孩子", "assignToRoleId" to "1", "beginTime" to "16:00", "endTime" to "17:00")
        val home = dad.enterApp()
        Schedule.openTab(home)
        val calendar = Schedule.calendar(home)

        Schedule.nextMonth(calendar)
        assertEquals(busy.format(DateTimeFormatter.ofPattern("yyyy年MM月")), home.findViewById<TextView>(R.id.tvMonthDay).text)
        // The marked days are compared as yyyyMMdd strings, and the set must hold only the busy
        // day.
        assertEquals(setOf(busy.format(DateTimeFormatter.BASIC_ISO_DATE)), Schedule.marked(calendar))
        Schedule.tapDay(calendar, busy)
        val texts = Screens.texts(home)
        // Each time renders as begin, dash and end on three lines; the whole text list becomes the
        // failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("买菜", "08:00\n-\n08:30", "接孩子", "16:00\n-\n17:00")))

        Schedule.tapDay(calendar, free)
        assertTrue("无日程" in Screens.texts(home))
        assertFalse("买菜" in Screens.texts(home))
        // The click searches from the window root, and Screens.follow then yields the next screen,
        // which must host the add-task fragment.
        Schedule.click(home.window.decorView, "添加日程")
        assertTrue(Schedule.hosts(Screens.follow(), FragmentAddTask::class.java))
    }
}
