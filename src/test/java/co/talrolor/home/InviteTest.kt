/*
 * Opens the mine tab, at bottom bar position 4, for a user with a family. It then taps the invite
 * row and the share row in turn. For each tap it checks that the latest toast reports WeChat
 * missing and that the latest dialog is no longer showing.
 */
package co.talrolor.home

import android.view.View
import androidx.fragment.app.DialogFragment
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.common.ui.view.BottomNavigationView
import com.frame.home.R
import com.frame.home.ui.ActivityHome
import com.frame.mine.ui.FragmentMine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Inviting a family member and sharing the app go to WeChat, which is missing here: the app says so. */
class InviteTest : ServerTestBase() {

    @Test
    fun inviteReportsWeChatMissing() {
        val home = Session.signUp("13800000091").createFamily().enterApp() as ActivityHome
        home.findViewById<BottomNavigationView>(R.id.bottomView).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        Screens.follow(home)
        val mine = home.supportFragmentManager.fragments.single { it.isVisible && it !is DialogFragment } as FragmentMine
        for (invite in listOf(com.frame.mine.R.id.llYaoQing, com.frame.mine.R.id.llShareApp)) {
            // Cleared each round so the toast check cannot pass on the previous row's toast.
            ShadowToast.reset()
            mine.requireView().findViewById<View>(invite).performClick()
            Screens.follow(home)
            assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
            // The tap must have shown some dialog, which must be closed again by now; with no
            // dialog ever shown, getLatestDialog gives null and this call throws.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }
}
