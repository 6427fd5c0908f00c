package co.talrolor.schedule

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import co.talrolor.Screens
import co.talrolor.Session
import com.contrarywind.view.WheelView
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.common.ui.view.BottomNavigationView
import com.haibin.calendarview.CalendarView
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The schedule tab's steps as a user takes them, and the family state other members set up. */
object Schedule {

    /** A user who joins [host]'s family in the given role, as the join-another-family wizard does. */
    fun member(host: Session, phone: String, roleId: String, roleName: String): Session =
        Session.signUp(phone).apply { joinFamilyOf(host, roleId, roleName) }

    /** A timed task that [by] adds on [day], assigned to [by] unless [fields] say otherwise. */
    fun task(by: Session, day: LocalDate, content: String, vararg fields: Pair<String, String>) {
        val family = by.family()
        val task = mapOf("isAllDay" to "0", "taskBeginDate" to day.toString(), "taskEndDate" to day.toString(),
            "beginTime" to "09:00", "endTime" to "10:00", "assignToRoleId" to family["roleId"].asString,
            "repeater" to "0", "mentionSetting" to "0", "familyFid" to family["familyId"].asString,
            "taskContent" to content) + fields
        by.post("task/v1_2_5/addOrUpdate", *task.toList().toTypedArray())
    }

    /** Taps the main screen's schedule tab. */
    fun openTab(home: Activity) {
        home.findViewById<BottomNavigationView>(com.frame.home.R.id.bottomView).getChildAt(1).performClick()
        Screens.follow(home)
    }

    fun calendar(home: Activity): CalendarView = home.findViewById(com.frame.daily.R.id.calendarView)

    /** Taps [day] on the month grid of the calendar, which shows the selected day's month. */
    fun tapDay(calendar: CalendarView, day: LocalDate) {
        val first = day.withDayOfMonth(1).let { it.minusDays(it.dayOfWeek.value % 7L) }
        val cell = ChronoUnit.DAYS.between(first, day).toInt()
        val row = 44 * calendar.resources.displayMetrics.density
        touch(calendar, calendar.width / 7f * (cell % 7 + 0.5f), row * (cell / 7 + 1.5f))
        Screens.follow()
    }

    /** Swipes the calendar to the next month. */
    fun nextMonth(calendar: CalendarView) {
        touch(calendar, calendar.width * 0.8f, calendar.height / 2f, calendar.width * 0.2f)
        Screens.follow()
    }

    /** The days the calendar marks, as its scheme keys ("yyyyMMdd"). */
    @Suppress("UNCHECKED_CAST")
    fun marked(calendar: CalendarView): Set<String> =
        (CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }.get(calendar) as Map<String, *>).keys

    /** Taps the row [steps] below (or above) the wheel's current one. */
    fun turn(wheel: WheelView, steps: Int) {
        touch(wheel, wheel.width / 2f, wheel.height / 2f + steps * wheel.height / 7f)
    }

    /** Clicks the view showing [text] (or its nearest clickable parent) in [root]. */
    fun click(root: View, text: String) {
        val view = Screens.find(root) { it is TextView && it.text.toString() == text }
        Screens.tap(view ?: throw AssertionError("no \"$text\" on screen"))
    }

    /** Clicks the view [id] in [root]. */
    fun tap(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        Screens.follow()
    }

    /** Whether [screen] hosts a fragment of class [fragment]. */
    fun hosts(screen: Activity, fragment: Class<*>) =
        (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.any { fragment.isInstance(it) }

    /** The title bar's right-hand button (保存, 编辑) of a screen. */
    fun titleButton(screen: Activity) {
        (screen as ActivityCommonBind).simpleTitleBar!!.rightTextView!!.performClick()
        Screens.follow()
    }

    fun dialogRoot(screen: Activity): View =
        Screens.dialogs(screen as androidx.fragment.app.FragmentActivity).last().requireDialog().window!!.decorView

    private fun touch(view: View, x: Float, y: Float, upX: Float = x) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, upX, y, 0))
    }
}
