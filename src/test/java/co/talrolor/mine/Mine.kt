package co.talrolor.mine

import android.app.Activity
import android.view.View
import co.talrolor.Screens
import com.frame.common.ui.view.BottomNavigationView
import com.frame.home.ui.ActivityHome

/** The main screen's mine tab, shown. */
fun ActivityHome.mineTab(): ActivityHome = apply {
    findViewById<BottomNavigationView>(com.frame.home.R.id.bottomView).setCurrent(4)
    Screens.follow(this)
}

/** Clicks the view with the id on the activity and follows what it opens. */
fun Activity.tap(id: Int): Activity {
    findViewById<View>(id).performClick()
    return Screens.follow(this)
}
