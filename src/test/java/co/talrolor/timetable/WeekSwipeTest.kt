/*
 * Checks that dragging the home screen's week pager left by more than half its width moves it to
 * next week. A course placed on next week's Wednesday must be absent before the drag and show on
 * day 2 after it, and the date strip must then contain next Monday.
 */
package co.talrolor.timetable

import co.talrolor.Screens
import co.talrolor.Screens.texts
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.days
import co.talrolor.timetable.TableScreens.week
import co.talrolor.timetable.TableScreens.weeks
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Swiping the week view moves a week and shows that week's dates and courses. */
class WeekSwipeTest : ServerTestBase() {

    @Test
    fun swipeToNextWeek() {
        val dad = Session.signUp("13800000821").createFamily()
        // with(MONDAY) gives the Monday of the current ISO week, so even on a Sunday this yields
        // the coming Monday.
        val nextMonday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(1)
        dad.course(dad.timetable("7"), "钢琴", "0", nextMonday.plusDays(2))
        val home = dad.enterApp()
        assertEquals(emptyList<Int>(), days(week(home), "钢琴"))

        val pager = weeks(home)
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        Screens.follow(home)

        val dates = texts(week(home).findViewById(R.id.flexBoxDate))
        assertTrue(dates.toString(), nextMonday.format(DateTimeFormatter.ofPattern("MM/dd")) in dates)
        assertEquals(listOf(2), days(week(home), "钢琴"))
    }
}
