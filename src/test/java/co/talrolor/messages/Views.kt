package co.talrolor.messages

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import com.contrarywind.view.WheelView
import java.time.LocalDate

/** The shown row of a list whose texts include text. */
fun row(list: RecyclerView, text: String): View =
    (0 until list.childCount).map(list::getChildAt).first { text in Screens.texts(it) }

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
