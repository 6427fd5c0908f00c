/*
 * Sends one group message as the second member through the IM client. It then opens the family
 * group chat from the messages tab and drives its message ListView directly. A tap is a performed
 * item click, and a long press goes through the long-click listener, whose alert menu item 1 opens
 * the task editor filled from the message.
 */
package co.talrolor.messages

import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.home.ui.ActivityHome
import com.frame.message.R
import com.frame.message.ui.ActivityChat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** In the family group, a tap on a member's message opens that member's chat, a long press turns a message into a task of today. */
class ChatHooksTest : ServerTestBase() {

    @Test
    fun tapOpensSendersChatAndLongPressAddsTask() {
        val dad = Session.signUp("13800046101").createFamily()
        val mom = Family.join(dad, "13800046102", "2", "妈妈")
        // A null recipient sends to the family group.
        Family.say(mom, null, "周六带伞")
        val home = dad.enterApp() as ActivityHome
        home.tab(3)
        row(home.findViewById<RecyclerView>(R.id.rvItems), "家庭群").performClick()
        val group = Screens.follow(home) as ActivityChat
        val messages = views<ListView>(group.window.decorView).single()
        // The adapter item is the sender's name joined to the text with a colon.
        assertEquals("妈妈: 周六带伞", messages.adapter.getItem(0))

        // Clicking item 0 must open a one-to-one chat with its sender, 妈妈.
        messages.performItemClick(messages.getChildAt(0), 0, 0)
        val single = Screens.follow(home) as ActivityChat
        assertTrue(Screens.texts(single).toString(), "妈妈" in Screens.texts(single))
        // Back closes that chat and returns to the group.
        assertEquals(group, Screens.back())

        // Calls the listener by hand; it must be set, or the !! throws.
        messages.onItemLongClickListener!!.onItemLongClick(messages, messages.getChildAt(0), 0, 0)
        val menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("转发", "添加日程"), menu.items.map(CharSequence::toString))
        // Index 1 is 添加日程, the add-task entry.
        menu.clickOnItem(1)
        val add = Screens.follow(home)
        assertEquals("周六带伞", add.findViewById<EditText>(com.frame.daily.R.id.etInput).text.toString())
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))
        // The start date begins with today in year-month-day form, so the new task falls on today.
        assertTrue(add.findViewById<TextView>(com.frame.daily.R.id.tvStartDate).text.startsWith(today))
    }
}
