/*
 * Watches EMClient's current user across a logout and a login. The IM id from Family.imId must be
 * logged in once the main screen is open. It must be gone after the settings screen's logout is
 * confirmed, and back once the SMS login flow ends on the main screen again.
 */
package co.talrolor.messages

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.common.view.VerificationCodeView
import com.frame.home.R
import com.frame.home.ui.ActivityHome
import com.frame.home.ui.ActivityLogin
import com.hyphenate.chat.EMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The main screen logs the IM in; logging out of the app ends the IM login and a new login restores it. */
class ImLoginTest : ServerTestBase() {

    @Test
    fun logoutEndsImLoginAndLoginRestoresIt() {
        val dad = Session.signUp("13800046001").createFamily()
        // The expected IM id is built from the server's client id by Family.imId.
        val im = Family.imId(dad)
        val home = dad.enterApp() as ActivityHome
        assertEquals(im, EMClient.getInstance().currentUser)

        // Position 4 is the mine tab, which holds the settings entry.
        home.tab(4)
        home.findViewById<View>(com.frame.mine.R.id.llSetting).performClick()
        val setting = Screens.follow(home)
        setting.findViewById<View>(com.frame.mine.R.id.rbLoginOut).performClick()
        Screens.follow(setting)
        // The logout only goes through once the dialog's confirm is clicked.
        Screens.dialogs(setting as FragmentActivity).single().requireDialog()
            .findViewById<View>(com.frame.common.R.id.tvConfirm).performClick()
        val login = Screens.follow(setting) as ActivityLogin
        assertNull(EMClient.getInstance().currentUser)

        // The agreement is ticked first, or next only shows the agreement toast.
        login.findViewById<View>(R.id.rlSelect).performClick()
        login.findViewById<EditText>(R.id.etPhone).setText(dad.phone)
        login.findViewById<View>(R.id.rbNext).performClick()
        Screens.follow(login)
        val code = server!!.lastSmsCode(dad.phone)
        val boxes = Screens.dialogs(login).single().requireDialog().findViewById<VerificationCodeView>(R.id.codeView)
        // One character per box of the code view, in order, as typing would fill it.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        Screens.follow(login) as ActivityHome
        // The same IM id as before the logout, so the new login restores that user's IM account.
        assertEquals(im, EMClient.getInstance().currentUser)
    }
}
