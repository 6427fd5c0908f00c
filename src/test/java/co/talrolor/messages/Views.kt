package co.talrolor.messages

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import com.contrarywind.view.WheelView
import com.frame.common.ui.view.BottomNavigationView
import com.frame.home.ui.ActivityHome
import java.time.LocalDate

/** The visible texts under a view. */
fun textsOf(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** The shown row of a list whose texts include text. */
fun row(list: RecyclerView, text: String): View =
    (0 until list.childCount).map(list::getChildAt).first { text in textsOf(it) }

/** Taps the main screen's tab at index and lets it load. */
fun ActivityHome.tab(index: Int) {
    findViewById<BottomNavigationView>(com.frame.home.R.id.bottomView).setCurrent(index)
    Screens.follow(this)
}

/** In the date picker the activity shows, turns the day wheel to day (of the month shown) and confirms. */
fun pickDay(activity: FragmentActivity, day: LocalDate) {
    val picker = Screens.dialogs(activity).single().requireDialog()
    picker.findViewById<WheelView>(com.frame.common.R.id.wheelViewDay).currentItem = day.dayOfMonth - 1
    picker.findViewById<View>(com.frame.common.R.id.rbOk).performClick()
    Screens.follow(activity)
}

/** Every view under root, root first. */
fun allViews(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** The views of type T under root. */
inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()
