/*
 * Creates a course and a task for today and a task on a neighbouring day through the server. It
 * then reads the AI manager tab's date label and visible texts before and after picking dates from
 * the label's picker. The third date picked has nothing on it, so its add button must switch the
 * main screen to the schedule tab.
 */
package co.talrolor.messages

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.daily.ui.FragmentSchedule
import com.frame.home.ui.ActivityHome
import com.frame.manager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The AI manager tab lists the day's courses and tasks; a date from the picker lists that day's; an empty day leads to the schedule. */
class AiManagerDayTest : ServerTestBase() {

    @Test
    fun listsTheDayThenThePickedDate() {
        val dad = Session.signUp("13800038001").createFamily()
        val today = LocalDate.now()
        // Keeps today+step and today+2*step in today's month. On day 30 of a 31-day month, 30 > 29
        // gives step -1, so days 29 and 28 are used. On day 29, step is +1, giving days 30 and 31.
        val step = if (today.dayOfMonth <= today.lengthOfMonth() - 2) 1L else -1L
        Family.course(dad, today, "钢琴课")
        Family.task(dad, today, "检查作业")
        // Falls on today+step, so it must be absent from today's list and the only item that day.
        Family.task(dad, today.plusDays(step), "买菜")
        val home = dad.enterApp() as ActivityHome
        home.tab(2)
        val label = home.findViewById<TextView>(R.id.tvTime)
        val day = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
        assertEquals(today.format(day), label.text.toString())
        var texts = Screens.texts(home)
        // 少年宫 is the institution Family.course sets on every course, so it shows beside the course
        // name.
        assertTrue(texts.toString(), texts.containsAll(listOf("钢琴课", "少年宫", "检查作业")) && "买菜" !in texts)

        label.performClick()
        Screens.follow(home)
        pickDay(home, today.plusDays(step))
        assertEquals(today.plusDays(step).format(day), label.text.toString())
        texts = Screens.texts(home)
        assertTrue(texts.toString(), "买菜" in texts && "检查作业" !in texts && "钢琴课" !in texts)

        label.performClick()
        Screens.follow(home)
        // Today+2*step has no course or task, so the empty-day text appears.
        pickDay(home, today.plusDays(2 * step))
        assertTrue("这一天没有课程和日程" in Screens.texts(home))
        // The add button of the empty day leads to the schedule tab.
        home.findViewById<View>(R.id.ivAddTask).performClick()
        Screens.follow(home)
        assertTrue(home.supportFragmentManager.fragments.single { it.isVisible && it !is DialogFragment } is FragmentSchedule)
    }
}
