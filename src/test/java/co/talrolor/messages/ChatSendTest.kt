/*
 * Opens, from the messages tab, first the chat with 妈妈 and then the family group. In each chat it
 * finds the only EditText and the 发送 button by walking the window's views. After sending, the chat
 * must show the text prefixed by the sender's role name. Back on the tab, the conversation's row
 * must carry the text.
 */
package co.talrolor.messages

import android.widget.Button
import android.widget.EditText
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

/** A text sent in a chat shows in its list and as the conversation's last message on the tab, for a member and for the family group. */
class ChatSendTest : ServerTestBase() {

    @Test
    fun sentTextShowsInChatAndOnTab() {
        val dad = Session.signUp("13800043001").createFamily()
        Family.join(dad, "13800043002", "2", "妈妈")
        val home = dad.enterApp() as ActivityHome
        home.tab(3)
        val list = home.findViewById<RecyclerView>(R.id.rvItems)
        for ((name, text) in listOf("妈妈" to "晚上见", "家庭群" to "开饭了")) {
            row(list, name).performClick()
            val chat = Screens.follow(home) as ActivityChat
            assertTrue(name in Screens.texts(chat))
            // `single` requires exactly one text input in the chat window.
            val input = views<EditText>(chat.window.decorView).single()
            input.setText(text)
            views<Button>(chat.window.decorView).single { it.text == "发送" }.performClick()
            Screens.follow(home)
            // 爸爸 is the role name shown for the user who created the family, so the line reads 爸爸:
            // text.
            assertTrue(Screens.texts(chat).toString(), "爸爸: $text" in Screens.texts(chat))
            assertEquals(home, Screens.back())
            // The row is looked up by name again after going back, so the check reads it as the
            // tab now shows it.
            assertTrue(text in Screens.texts(row(list, name)))
        }
    }
}
