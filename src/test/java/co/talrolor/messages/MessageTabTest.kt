/*
 * Builds a family through three sessions, with mom sending two messages and adding one task, then
 * opens the app as dad on the tab at index 3. Each assertion finds one visible row of rvItems by a
 * text it contains, using row, and compares every text shown in that row.
 */
package co.talrolor.messages

import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.home.ui.ActivityHome
import com.frame.message.R
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** The message tab shows the family group, a conversation with its unread count, a contact and the AI row with its unread number. */
class MessageTabTest : ServerTestBase() {

    @Test
    fun showsGroupConversationContactAndAiRow() {
        val dad = Session.signUp("13800040001").createFamily()
        val mom = Family.join(dad, "13800040002", "2", "妈妈")
        Family.join(dad, "13800040003", "3", "爷爷")
        Family.say(mom, dad, "今晚吃什么")
        Family.say(mom, dad, "早点回家")
        Family.task(mom, LocalDate.now(), "接孩子", assignTo = "1")
        val home = dad.enterApp() as ActivityHome
        home.tab(3)
        val list = home.findViewById<RecyclerView>(R.id.rvItems)
        assertEquals(listOf("家庭群"), Screens.texts(row(list, "家庭群")))
        // The two say calls above make the expected unread count 2. Any text containing a colon,
        // such as a clock time, is filtered out, so only the name, last message and count are
        // compared.
        assertEquals(listOf("妈妈", "早点回家", "2"), Screens.texts(row(list, "妈妈")).filter { ":" !in it })
        assertEquals(listOf("爷爷"), Screens.texts(row(list, "爷爷")))
        // The single task mom added with assignTo "1" is expected to give this reminder row an
        // unread number of 1.
        assertEquals(listOf("AI管家提醒", "妈妈给你指派了日程：接孩子", "1"), Screens.texts(row(list, "AI管家提醒")))
    }
}
