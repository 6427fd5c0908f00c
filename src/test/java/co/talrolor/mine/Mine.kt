package co.talrolor.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import co.talrolor.Screens
import com.frame.common.ui.view.BottomNavigationView
import com.frame.common.view.VerificationCodeView
import com.frame.home.ui.ActivityHome
import org.robolectric.Shadows.shadowOf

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

/** Hands this finished screen's result to the screen that opened it, as Android does, and follows what that leads to. */
fun Activity.resultTo(caller: Activity): Activity {
    shadowOf(caller).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
    return Screens.follow(caller)
}

/** Types the code into the boxes of a code view. */
fun VerificationCodeView.type(code: String) = code.forEachIndexed { i, c -> (getChildAt(i) as EditText).setText(c.toString()) }

/** Confirms the confirm dialog the activity shows and follows what it opens. */
fun FragmentActivity.confirm(): Activity {
    Screens.dialogs(this).single().requireDialog().findViewById<View>(com.frame.common.R.id.tvConfirm).performClick()
    return Screens.follow(this)
}
