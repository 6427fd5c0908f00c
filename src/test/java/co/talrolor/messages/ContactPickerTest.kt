/*
 * Opens the contact picker through the chat router from the main screen and checks its title and
 * entries. It then picks 妈妈 and checks that the picker finishes. The opened chat must hold the
 * message 妈妈 sent through the IM client beforehand.
 */
package co.talrolor.messages

import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.dorvilin.router.XRouterChat
import com.frame.message.R
import com.frame.message.ui.ActivityChat
import org.junit.Assert.assertTrue
import org.junit.Test

/** The contact picker lists the family group and the contacts; the picked contact's chat opens in its place. */
class ContactPickerTest : ServerTestBase() {

    @Test
    fun pickedContactOpensTheirChat() {
        val dad = Session.signUp("13800042001").createFamily()
        val mom = Family.join(dad, "13800042002", "2", "妈妈")
        Family.join(dad, "13800042003", "3", "爷爷")
        Family.say(mom, dad, "你好")
        val home = dad.enterApp()
        // Navigates through the router directly, with no tap on the main screen.
        XRouterChat.contacts().navigation(home)
        val picker = Screens.follow(home)
        assertTrue(Screens.texts(picker).containsAll(listOf("选择联系人", "家庭群", "妈妈", "爷爷")))

        row(picker.findViewById<RecyclerView>(R.id.rvItems), "妈妈").performClick()
        val chat = Screens.follow(home) as ActivityChat
        // The picker finishes, so the chat takes its place over the main screen.
        assertTrue(picker.isFinishing)
        assertTrue(Screens.texts(chat).containsAll(listOf("妈妈", "妈妈: 你好")))
    }
}
