package co.talrolor.timetable

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import co.talrolor.Screens
import co.talrolor.Session
import com.contrarywind.view.WheelView
import com.frame.timetable.R
import com.frame.timetable.fragment.FragmentCourseTab
import com.google.android.flexbox.FlexboxLayout
import java.time.LocalDate

/** The timetable tab's screens as a user sees and touches them. */
object TableScreens {

    fun tab(home: Activity): FragmentCourseTab =
        (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FragmentCourseTab>().single()

    /** The page a ViewPager2 of a fragment shows (its pages are tagged f<position>). */
    private fun page(host: Fragment): Fragment {
        val pager = host.requireView().findViewById<ViewPager2>(R.id.viewPage2)
        return host.childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!
    }

    /** The week page the selected child's timetable shows. */
    fun week(home: Activity): View = page(page(tab(home))).requireView()

    /** The week pager of the selected child's timetable. */
    fun weeks(home: Activity): ViewPager2 = page(tab(home)).requireView().findViewById(R.id.viewPage2)

    /** The course cells (day 0 Monday … 6 Sunday, cell) of a grid that begin with the text. */
    fun courses(grid: View, text: String): List<Pair<Int, TextView>> {
        val out = mutableListOf<Pair<Int, TextView>>()
        fun scan(v: View) {
            if (v is FlexboxLayout && v.id == R.id.courseBox) {
                for (i in 0 until v.childCount) (v.getChildAt(i) as TextView).let { if (it.text.startsWith(text)) out.add(i % 8 - 1 to it) }
            } else if (v is ViewGroup) {
                for (i in 0 until v.childCount) scan(v.getChildAt(i))
            }
        }
        scan(grid)
        return out
    }

    /** The days on which a grid shows a course cell that begins with the text. */
    fun days(grid: View, text: String): List<Int> = courses(grid, text).map { it.first }.distinct().sorted()

    /** The cell of a day (0 Monday) in the grid row that the label starts (进校\n时间, 备注 …). */
    fun cell(grid: View, label: String, day: Int): TextView {
        var v: View = Screens.find(grid) { it is TextView && it.text.toString() == label }!!
        while ((v.parent as View).id != R.id.flexBox) v = v.parent as View
        val row = v.parent as ViewGroup
        return row.getChildAt(row.indexOfChild(v) + 1 + day) as TextView
    }

    /** The morning period (0 first) of a day in the grid. */
    fun period(grid: View, day: Int, line: Int): TextView {
        val box = Screens.find(grid) { it.id == R.id.courseBox } as ViewGroup
        return box.getChildAt(line * 8 + 1 + day) as TextView
    }

    /** The visible view showing exactly this text, in the activity or its dialogs. */
    fun find(activity: Activity, text: String): TextView =
        roots(activity).firstNotNullOfOrNull { Screens.find(it) { v -> v is TextView && v.text.toString() == text } as TextView? }
            ?: throw AssertionError("no \"$text\" in\n" + Screens.describe(activity))

    private fun roots(activity: Activity): List<View> =
        Screens.dialogs(activity as FragmentActivity).reversed().map { it.dialog!!.window!!.decorView } +
            activity.window.decorView

    /** Taps the view showing the text (or the nearest clickable view around it), then lets the app run. */
    fun tap(activity: Activity, text: String): Activity = Screens.tap(find(activity, text))

    /** Taps rows of a wheel until it shows the item (the first that begins with the text). */
    fun pick(wheel: WheelView, item: String) {
        val adapter = wheel.adapter
        val target = (0 until adapter.itemsCount).first { adapter.getItem(it).toString().startsWith(item) }
        check(wheel.height > 0) { "the wheel is not laid out" }
        while (wheel.currentItem != target) {
            val y = wheel.height / 2f + (target - wheel.currentItem).coerceIn(-1, 1) * wheel.height * 0.16f
            val t = SystemClock.uptimeMillis()
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.width / 2f, y, 0))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.width / 2f, y, 0))
        }
        Screens.follow()
    }
}

/** A child's timetable that a family member made, visible to the father (role 1): its id. */
fun Session.timetable(roleId: String): String =
    post("timetable/baseInfo/addOrUpdate", "belongRoleId" to roleId, "viewRoleIds" to listOf("1"), "timetableId" to "").asString

/** A school term set on a timetable: the school timetable's id. */
fun Session.term(timetableId: String, begin: LocalDate, end: LocalDate, gradeId: String = "3", termCode: String = "1"): String =
    post("timetable/school/term/save", "timetableId" to timetableId, "startDate" to "$begin", "endDate" to "$end",
        "termCode" to termCode, "gradeId" to gradeId).asString

/** An after-school course 16:00-17:00 (repeater "0" once, "W^1,3" weekly on Monday and Wednesday …). */
fun Session.course(timetableId: String, name: String, repeater: String, begin: LocalDate, end: LocalDate = begin) {
    post("timetable/v1_2_5/outer/course/addOrUpdate", "timetableId" to timetableId, "courseName" to name,
        "courseInstitution" to "少年宫", "courseAddress" to "人民路1号", "teacherName" to "王老师", "tel" to "13900000000",
        "repeater" to repeater, "courseBeginTime" to "16:00", "courseEndTime" to "17:00", "courseBeginDate" to "$begin",
        "courseEndDate" to "$end", "mentionSetting" to "0", "mentionToRoleFids" to listOf("1"))
}
