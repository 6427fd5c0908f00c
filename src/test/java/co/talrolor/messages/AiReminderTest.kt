/*
 * Has a second member assign two tasks to role 1 through the server. It then checks the messages
 * tab's AI reminder row before and after opening its history. The row first carries the unread
 * count 2; after going back, its texts are only the title and the latest reminder.
 */
package co.talrolor.messages

import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.home.ui.ActivityHome
import com.frame.message.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** The AI row opens the reminder history, which marks the reminders read: the row's unread number goes. */
class AiReminderTest : ServerTestBase() {

    @Test
    fun aiRowOpensHistoryAndClearsUnread() {
        val dad = Session.signUp("13800041001").createFamily()
        val mom = Family.join(dad, "13800041002", "2", "妈妈")
        // Role 1 is dad's here, so each assignment gives dad a reminder worded 妈妈给你指派了日程.
        Family.task(mom, LocalDate.now(), "接孩子", assignTo = "1")
        Family.task(mom, LocalDate.now(), "买菜", assignTo = "1")
        val home = dad.enterApp() as ActivityHome
        home.tab(3)
        val list = home.findViewById<RecyclerView>(R.id.rvItems)
        // The row's texts include the unread count, one per assigned task.
        assertTrue("2" in Screens.texts(row(list, "AI管家提醒")))

        row(list, "AI管家提醒").performClick()
        val history = Screens.follow(home) as ActivityCommonBind
        assertTrue(Screens.texts(history).containsAll(listOf("AI管家提醒", "妈妈给你指派了日程：接孩子", "妈妈给你指派了日程：买菜")))

        assertEquals(home, Screens.back())
        // An exact list with no count left shows the unread number is gone, and the newest
        // reminder, 买菜, is the one shown.
        assertEquals(listOf("AI管家提醒", "妈妈给你指派了日程：买菜"), Screens.texts(row(list, "AI管家提醒")))
    }
}
