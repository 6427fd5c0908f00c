package co.talrolor.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import com.frame.common.R
import com.frame.common.view.VerificationCodeView

/** Clicks the view with the id on the activity and follows what it opens. */
fun Activity.tap(id: Int): Activity {
    findViewById<View>(id).performClick()
    return Screens.follow(this)
}

/** Types the code into the boxes of a code view. */
fun VerificationCodeView.type(code: String) = code.forEachIndexed { i, c -> (getChildAt(i) as EditText).setText(c.toString()) }

/** The views of the one dialog the activity shows. */
fun FragmentActivity.dialogView(): View = Screens.dialogs(this).single().requireDialog().window!!.decorView

/** Confirms the confirm dialog the activity shows and follows what it opens. */
fun FragmentActivity.confirm(): Activity {
    dialogView().findViewById<View>(R.id.tvConfirm).performClick()
    return Screens.follow(this)
}

/** Picks the role in a role grid (rvItems of rbRoleName rows). */
fun View.pickRole(name: String) = findViewById<RecyclerView>(R.id.rvItems).children
    .single { it.findViewById<TextView>(R.id.rbRoleName).text == name }.performClick()
