/*
 * Opens the add-task screen from the schedule tab. It first saves with empty content, checking the
 * toast and that the screen stays open. It then fills in the content, start date, assignee,
 * reminder and visible roles through dialogs using the Schedule helpers. The labels the form shows
 * are read back and compared with the single task the server lists for the chosen day. The
 * w360dp-h800dp qualifier fixes the screen size that the coordinate-based taps in Schedule work
 * on.
 */
package co.talrolor.schedule

import android.widget.EditText
import android.widget.TextView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.contrarywind.view.WheelView
import com.frame.daily.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A timed task added from the schedule tab is saved as set and the tab jumps to its day; no content, no task. */
@Config(qualifiers = "w360dp-h800dp")
class AddTaskTest : ServerTestBase() {

    @Test
    fun addTimedTask() {
        val dad = Session.signUp("13800000341").createFamily()
        Schedule.member(dad, "13800000342", "2", "妈妈")
        Schedule.member(dad, "13800000343", "7", "大宝")
        val home = dad.enterApp()
        Schedule.openTab(home)
        Schedule.tap(home.window.decorView, R.id.ivAdd)
        val add = Screens.follow()
        val form = add.window.decorView

        Schedule.titleButton(add)
        assertEquals("请输入日程内容", ShadowToast.getTextOfLatestToast())
        // follow returning add itself shows that the failed save opened no new screen.
        assertEquals(add, Screens.follow())

        add.findViewById<EditText>(R.id.etInput).setText("买文具")
        Schedule.tap(form, R.id.llStart)
        // Turns the date wheel two rows from its current item. The later check that the day falls
        // after tomorrow depends on this move.
        Schedule.turn(Schedule.dialogRoot(add).findViewById<WheelView>(com.frame.common.R.id.currentDate), 2)
        Schedule.tap(Schedule.dialogRoot(add), com.frame.common.R.id.rbOk)
        Schedule.tap(form, R.id.llWatch)
        // Choosing 妈妈 as the assignee is checked later as assignToRoleId 2.
        Schedule.click(Schedule.dialogRoot(add), "妈妈")
        Schedule.tap(Schedule.dialogRoot(add), com.frame.common.R.id.rbOk)
        Schedule.tap(form, R.id.llRemind)
        // Two rows on the remind wheel are expected to read 提前1天 on the form and to be stored as
        // mentionSetting 1D.
        Schedule.turn(Schedule.dialogRoot(add).findViewById<WheelView>(com.frame.common.R.id.wheel), 2)
        Schedule.tap(Schedule.dialogRoot(add), com.frame.common.R.id.rbOk)
        Schedule.tap(form, R.id.llVisible)
        // Picking 大宝, role 7, adds it to the visible roles. The expected set 1, 2, 7 also holds
        // role 1 and the assignee's role 2.
        Schedule.click(Schedule.dialogRoot(add), "大宝")
        Schedule.tap(Schedule.dialogRoot(add), com.frame.common.R.id.rbOk)
        fun text(id: Int) = add.findViewById<TextView>(id).text.toString()
        // The start-date text is cut at its first space and parsed with the year-month-day
        // pattern, giving the day to query on the server.
        val day = LocalDate.parse(text(R.id.tvStartDate).substringBefore(" "), DateTimeFormatter.ofPattern("yyyy年MM月dd日"))
        assertEquals("指派给妈妈", text(R.id.tvWatch))
        assertEquals("提前1天，提醒被指派人", text(R.id.tvRemind))
        // The begin and end times are read from the form, not fixed, and are compared with the
        // stored task as they are.
        val (begin, end) = text(R.id.tvStartTime) to text(R.id.tvEndTime)
        Schedule.titleButton(add)
        Screens.result(add, home)

        // single requires exactly one task on that day.
        val task = dad.get("task/v1_2_5/date/list", "date" to day.toString()).asJsonArray.single().asJsonObject
        assertEquals("买文具", task["taskContent"].asString)
        assertEquals("0", task["allDay"].asString)
        assertEquals(begin, task["beginTime"].asString)
        assertEquals(end, task["endTime"].asString)
        assertEquals("2", task["assignToRoleId"].asString)
        assertEquals("1D", task["mentionSetting"].asString)
        assertEquals(setOf(1, 2, 7), task["viewRoleIds"].asJsonArray.map { it.asInt }.toSet())
        assertTrue(day.isAfter(LocalDate.now().plusDays(1)))
        // If the content is missing, the assertion message prints every text on home.
        assertTrue(Screens.texts(home).toString(), "买文具" in Screens.texts(home))
    }
}
