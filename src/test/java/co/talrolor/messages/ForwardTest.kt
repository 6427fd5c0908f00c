/*
 * Builds a family of four and has 妈妈 send one message to 爸爸. It opens that chat from the messages
 * tab and forwards the message through its long-press menu. In the forward screen two contacts are
 * ticked, the title bar's right text submits, and a confirm dialog sends. Each contact's row on
 * the messages tab must then show the message.
 */
package co.talrolor.messages

import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.home.ui.ActivityHome
import com.frame.message.R
import com.frame.message.ui.ActivityForwardChat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A message forwarded from a chat to two contacts lands in both conversations. */
class ForwardTest : ServerTestBase() {

    @Test
    fun forwardToTwoContacts() {
        val dad = Session.signUp("13800044001").createFamily()
        val mom = Family.join(dad, "13800044002", "2", "妈妈")
        Family.join(dad, "13800044003", "3", "爷爷")
        // Two further members give the forward list two contacts to pick besides 妈妈.
        Family.join(dad, "13800044004", "4", "奶奶")
        Family.say(mom, dad, "周末去公园")
        val home = dad.enterApp() as ActivityHome
        home.tab(3)
        val list = home.findViewById<RecyclerView>(R.id.rvItems)
        row(list, "妈妈").performClick()
        val messages = views<ListView>(Screens.follow(home).window.decorView).single()
        messages.onItemLongClickListener!!.onItemLongClick(messages, messages.getChildAt(0), 0, 0)
        // Item 0 of the long-press menu is 转发, forward.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)

        val forward = Screens.follow(home) as ActivityForwardChat
        val contacts = forward.findViewById<RecyclerView>(R.id.rvItems)
        // Both rows are tapped to select two recipients before submitting.
        row(contacts, "爷爷").performClick()
        row(contacts, "奶奶").performClick()
        // The title bar's right text submits the selection, which brings up the confirm dialog.
        forward.simpleTitleBar!!.rightTextView!!.performClick()
        Screens.follow(home)
        // rb_right confirms; only after it does the forward screen finish.
        Screens.dialogs(forward).single().requireDialog().findViewById<View>(com.dorvilin.base.R.id.rb_right).performClick()
        Screens.follow(home)
        assertTrue(forward.isFinishing)

        // Back from the chat lands on the main screen, since the forward screen is already
        // finished.
        assertEquals(home, Screens.back())
        assertTrue("周末去公园" in Screens.texts(row(list, "爷爷")))
        assertTrue("周末去公园" in Screens.texts(row(list, "奶奶")))
    }
}
