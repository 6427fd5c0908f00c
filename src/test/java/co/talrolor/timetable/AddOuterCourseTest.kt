/*
 * Adds a weekly after-school course through the form and verifies it on the server and on screen.
 * The test fills the name, the time wheels, the end date and the repeat screen, and returns the
 * repeat choice to the form with Screens.result. It also sets an institution name containing
 * quotes, then saves. It then asks the server for one week, checks which days carry the course,
 * compares those with the week page shown, and reads the course detail back to check the quoted
 * name.
 */
package co.talrolor.timetable

import android.widget.EditText
import co.talrolor.Screens
import co.talrolor.Screens.tap
import co.talrolor.Screens.texts
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.days
import co.talrolor.timetable.TableScreens.pick
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import co.talrolor.timetable.TableScreens.week
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.common.ui.view.SingleWheelView
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** A weekly after-school course is added and shows on its days. */
class AddOuterCourseTest : ServerTestBase() {

    @Test
    fun weeklyCourseOnItsDays() {
        val dad = Session.signUp("13800000828").createFamily()
        val id = dad.timetable("7")
        val home = dad.enterApp()
        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        // The add option opens a new ActivityCommonBind that hosts the course form; every later
        // tap goes to that activity.
        val form = tap(home, "添加校外课程") as ActivityCommonBind

        tap(form, "课程名称")
        tap(form, "钢琴")
        tap(form, "确定")
        tap(form, "上课时间")
        // Exactly one dialog must be open, holding the four time wheels; pick moves each wheel by
        // tapping above or below its centre until the wanted row is current.
        val times = Screens.dialogs(form).single().requireDialog()
        pick(times.findViewById<SingleWheelView>(com.frame.common.R.id.startHour), "16时")
        pick(times.findViewById<SingleWheelView>(com.frame.common.R.id.startMin), "0分")
        pick(times.findViewById<SingleWheelView>(com.frame.common.R.id.endHour), "17时")
        pick(times.findViewById<SingleWheelView>(com.frame.common.R.id.endMin), "0分")
        tap(form, "确定")
        tap(form.findViewById(R.id.tvEndDate))
        val dates = Screens.dialogs(form).single().requireDialog()
        // Setting the end year to next year keeps the queried week inside the course's date range.
        pick(dates.findViewById<SingleWheelView>(com.frame.common.R.id.currentYear), "${LocalDate.now().year + 1}年")
        tap(dates.findViewById(com.frame.common.R.id.rbOk))
        // The repeat choice is its own activity, and its result is handed back to the form at
        // Screens.result.
        val repeat = tap(form, "重复") as ActivityCommonBind
        tap(repeat, "每周")
        tap(repeat, "每周一")
        tap(repeat, "每周三")
        // The weekday selection is confirmed in a dialog before the repeat screen is saved.
        tap(Screens.dialogs(repeat).single().requireDialog().findViewById(com.frame.common.R.id.rbOk))
        tap(repeat, "保存")
        Screens.result(repeat, form)
        assertEquals("每周的周一、周三", texts(form.findViewById(R.id.tvRepeatModel)).single())
        form.findViewById<EditText>(R.id.etInstitutionName).setText("新东方\"英语\"")
        tap(form, "保存")

        // This is today if today is Monday, otherwise the coming Monday, so the queried week
        // starts no earlier than today.
        val monday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
        val tlist = dad.post("timetable/v1_2_5/assembly", "timetableId" to id, "showDate" to "$monday").asJsonObject["tlist"].asJsonArray
        val stored = tlist.map { day -> day.asJsonObject["outerCourseNodes"].asJsonArray.map { it.asJsonObject["courseName"].asString } }
        // tlist holds seven days from Monday; only index 0 (Monday) and index 2 (Wednesday) should
        // carry the course, each exactly once.
        assertEquals(listOf(listOf("钢琴"), listOf(), listOf("钢琴"), listOf(), listOf(), listOf(), listOf()), stored)
        // The grid on screen must agree with the server: course cells appear on days 0 and 2 only.
        assertEquals(listOf(0, 2), days(week(home), "钢琴"))
        // The course id is taken from Monday's occurrence, and its detail call returns the
        // institution as stored.
        val courseId = tlist[0].asJsonObject["outerCourseNodes"].asJsonArray[0].asJsonObject["courseId"].asString
        assertEquals("新东方\"英语\"", dad.post("timetable/v1_2_5/outer/course/detail", "courseId" to courseId).asJsonObject["courseInstitution"].asString)
    }
}
