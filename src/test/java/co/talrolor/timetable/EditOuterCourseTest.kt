/*
 * Edits a weekly after-school course on today's weekday through three scopes. First only this
 * week's occurrence is renamed. Then the following week's occurrence and all later ones are
 * renamed. Finally one occurrence a further week ahead is deleted. After each step the visible
 * week page is checked, and coursesOn compares the server's occurrences on other weeks. The
 * helpers share the dad session and the timetable id, set at the start of the test.
 */
package co.talrolor.timetable

import android.app.Activity
import co.talrolor.Screens
import co.talrolor.Screens.tap
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.days
import co.talrolor.timetable.TableScreens.tap
import co.talrolor.timetable.TableScreens.week
import co.talrolor.timetable.TableScreens.weeks
import com.frame.common.ui.activity.ActivityCommonBind
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate

/** One occurrence of a weekly course is changed, then this and the later ones, then one is deleted. */
class EditOuterCourseTest : ServerTestBase() {

    /**
     * lateinit because both fields are set only in the test body, and coursesOn needs them
     * afterwards.
     */
    private lateinit var dad: Session
    private lateinit var id: String

    @Test
    fun editThisThenLaterThenDeleteOne() {
        dad = Session.signUp("13800000830").createFamily()
        id = dad.timetable("7")
        val today = LocalDate.now()
        val monday = today.with(DayOfWeek.MONDAY)
        // Day index 0 is Monday; on a Thursday, dayOfWeek.value is 4, so day is 3 and the repeater
        // is "W^4".
        val day = today.dayOfWeek.value - 1
        // The course runs weekly from this week's Monday for eight weeks, so every week the test
        // touches has an occurrence.
        dad.course(id, "钢琴", "W^${day + 1}", monday, monday.plusWeeks(8))
        val home = dad.enterApp()

        rename(home, day, "钢琴", "舞蹈", "仅修改本次课")
        assertEquals(listOf(day), days(week(home), "舞蹈"))
        // The rename applied only to this week, so next week still has the original name.
        assertEquals(listOf("钢琴"), coursesOn(today.plusWeeks(1)))

        // The pager is now on next week, so the next edit and check apply to today plus one week.
        nextWeek(home)
        rename(home, day, "钢琴", "绘画", "修改本次及以后")
        assertEquals(listOf(day), days(week(home), "绘画"))
        // Changing this and later occurrences leaves the earlier week's single rename alone.
        assertEquals(listOf("舞蹈"), coursesOn(today))
        assertEquals(listOf("绘画"), coursesOn(today.plusWeeks(2)))

        nextWeek(home)
        edit(home, day, "绘画")
        // The delete button and then its scope choice each open on the screen Screens.follow
        // returns.
        tap(Screens.follow(), "删除课程")
        tap(Screens.follow(), "仅删除本次")
        assertEquals(emptyList<Int>(), days(week(home), "绘画"))
        assertEquals(emptyList<String>(), coursesOn(today.plusWeeks(2)))
        // Deleting only one occurrence removes week two and keeps week three.
        assertEquals(listOf("绘画"), coursesOn(today.plusWeeks(3)))
    }

    private fun nextWeek(home: Activity) {
        val pager = weeks(home)
        // The pager is advanced directly, and Screens.follow then lets the new page load its data.
        pager.currentItem = pager.currentItem + 1
        Screens.follow(home)
    }

    /** Opens the course shown on the day from its details. */
    private fun edit(home: Activity, day: Int, name: String): ActivityCommonBind {
        // single fails if the day has no cell with that name, or more than one.
        tap(TableScreens.courses(week(home), name).single { it.first == day }.second)
        return tap(home, "修改课程") as ActivityCommonBind
    }

    private fun rename(home: Activity, day: Int, from: String, name: String, scope: String) {
        val form = edit(home, day, from)
        tap(form, "课程名称")
        tap(form, name)
        tap(form, "确定")
        tap(form, "保存")
        // The scope label is tapped after saving; it selects which occurrences the change applies
        // to.
        tap(form, scope)
    }

    /**
     * Asks the server for the assembled week around the date, then takes the entry whose date
     * equals it, so the date must be in the returned tlist.
     */
    private fun coursesOn(date: LocalDate): List<String> =
        dad.post("timetable/v1_2_5/assembly", "timetableId" to id, "showDate" to "$date").asJsonObject["tlist"].asJsonArray
            .first { it.asJsonObject["date"].asString == "$date" }.asJsonObject["outerCourseNodes"].asJsonArray
            .map { it.asJsonObject["courseName"].asString }
}
