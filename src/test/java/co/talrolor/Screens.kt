package co.talrolor

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorvilin.base.rxhttp.RxHttp
import com.frame.common.ui.view.BottomNavigationView
import com.frame.home.ui.ActivityHome
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the app's activities as Android would: each started one is created and resumed in turn. */
object Screens {

    private val started = mutableListOf<Activity>()
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()
    private var app: Application? = null

    /** The manifest's launcher, then every activity it leads to, until the screen settles. */
    fun launch(): Activity = follow(start(Robolectric.buildActivity(ActivityLauncher::class.java)))

    /** The back key: the top activity goes, the one under it is paused and resumed as it comes back. Returns the top one then. */
    fun back(): Activity {
        started.last { !it.isFinishing && !it.isDestroyed }.onBackPressed()
        controllers[started.last { !it.isFinishing && !it.isDestroyed }]?.pause()?.resume()
        return follow()
    }

    private fun start(controller: ActivityController<out Activity>): Activity {
        sameApp()
        return controller.setup().get().also { controllers[it] = controller }
    }

    private fun sameApp() {
        if (app === RuntimeEnvironment.getApplication()) return
        started.clear()
        controllers.clear()
        app = RuntimeEnvironment.getApplication()
    }

    /** Lets the main looper, its delays and background requests run; starts each activity asked for. Returns the top one. */
    fun follow(from: Activity? = null): Activity {
        sameApp()
        from?.let { if (it !in started) started.add(it) }
        var quiet = 0
        while (quiet < 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // a finished screen goes away as on a device: paused, stopped, destroyed
            started.filter { it.isFinishing && !it.isDestroyed }.forEach { controllers.remove(it)?.pause()?.stop()?.destroy() }
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next == null) {
                // a request still on its way keeps the screen from counting as settled
                if (RxHttp.getOkHttpClient().dispatcher.runningCallsCount() == 0) quiet++
                Thread.sleep(20)
                continue
            }
            quiet = 0
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            started.add(start(Robolectric.buildActivity(cls, next)))
        }
        return started.last { !it.isFinishing && !it.isDestroyed }
    }

    /** The visible texts of the activity and of the dialogs its fragments show. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        collect(activity.window.decorView, out)
        if (activity is FragmentActivity) dialogs(activity).forEach {
            out.add("[dialog ${it.javaClass.simpleName}]")
            collect(it.dialog!!.window!!.decorView, out)
        }
        return out
    }

    fun describe(activity: Activity) =
        "Screen: ${activity.javaClass.name}\n" + texts(activity).joinToString("\n") { "  $it" }

    /** The dialog fragments the activity shows. */
    fun dialogs(activity: FragmentActivity) = dialogs(activity.supportFragmentManager.fragments)


    private fun dialogs(fragments: List<Fragment>): List<DialogFragment> = fragments.flatMap {
        val own = if (it is DialogFragment && it.dialog?.isShowing == true) listOf(it) else emptyList()
        own + dialogs(it.childFragmentManager.fragments)
    }

    /** The visible texts under a view. */
    fun texts(view: View): List<String> = mutableListOf<String>().also { collect(view, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** The first visible view under [view], itself included, that matches. */
    fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Taps the view (or the nearest clickable view around it), then lets the app run. */
    fun tap(view: View): Activity {
        var v: View = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        return follow()
    }

    /** A rotation: the activity is made again from its saved state. Returns the new one. */
    fun rotate(activity: Activity): Activity {
        val controller = controllers.remove(activity)!!.recreate()
        started[started.indexOf(activity)] = controller.get()
        controllers[controller.get()] = controller
        return follow(controller.get())
    }

    /** Hands a finished screen's result to the screen below it, as Android does on return. */
    fun result(from: Activity, to: Activity): Activity {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        return follow(to)
    }
}

/** Taps the main screen's tab at [index] and lets it load. */
fun ActivityHome.tab(index: Int): ActivityHome = apply {
    findViewById<BottomNavigationView>(com.frame.home.R.id.bottomView).setCurrent(index)
    Screens.follow(this)
}
