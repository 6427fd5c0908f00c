package co.talrolor.schedule

import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The schedule tab lists the tapped day's tasks, marks the days that have some, and shows an empty day as such. */
@Config(qualifiers = "w360dp-h800dp")
class ScheduleTabTest : ServerTestBase() {

    @Test
    fun dayListsItsTasks() {
        val dad = Session.signUp("13800000331").createFamily()
        val mum = Schedule.member(dad, "13800000332", "2", "妈妈")
        val today = LocalDate.now()
        val busy = today.withDayOfMonth(if (today.dayOfMonth == 10) 11 else 10)
        val free = busy.plusDays(5)
        Schedule.task(dad, busy, "买菜", "beginTime" to "08:00", "endTime" to "08:30")
        Schedule.task(mum, busy, "接孩子", "assignToRoleId" to "1", "beginTime" to "16:00", "endTime" to "17:00")
        val home = dad.enterApp()
        Schedule.openTab(home)
        val calendar = Schedule.calendar(home)

        Schedule.tapDay(calendar, busy)
        val texts = Screens.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("买菜", "08:00\n-\n08:30", "接孩子", "16:00\n-\n17:00")))
        val key = DateTimeFormatter.BASIC_ISO_DATE
        assertTrue(busy.format(key) in Schedule.marked(calendar))
        assertFalse(free.format(key) in Schedule.marked(calendar))

        Schedule.tapDay(calendar, free)
        assertTrue("无日程" in Screens.texts(home))
        assertFalse("买菜" in Screens.texts(home))
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年MM月")), home.findViewById<android.widget.TextView>(com.frame.daily.R.id.tvMonthDay).text)
    }
}
