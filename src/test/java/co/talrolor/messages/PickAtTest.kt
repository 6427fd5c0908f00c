/*
 * Runs the group chat's mention flow from start to end. Dad's family gets two members, and the
 * group row on the message tab opens the chat. The chat's @ button opens ActivityPickAtUser. After
 * a row is picked, the picker's result is handed back to the chat, whose input should then hold
 * the name.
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
import com.frame.message.ui.ActivityPickAtUser
import org.junit.Assert.assertEquals
import org.junit.Test

/** In the group chat, @ opens the contact picker and the picked member's name comes back into the input. */
class PickAtTest : ServerTestBase() {

    @Test
    fun pickedUserNameIsMentioned() {
        val dad = Session.signUp("13800045001").createFamily()
        Family.join(dad, "13800045002", "2", "妈妈")
        Family.join(dad, "13800045003", "3", "爷爷")
        val home = dad.enterApp() as ActivityHome
        home.tab(3)
        row(home.findViewById(R.id.rvItems), "家庭群").performClick()
        val chat = Screens.follow(home) as ActivityChat
        // single makes the test fail if the chat shows no button labelled @ or more than one.
        views<Button>(chat.window.decorView).single { it.text == "@" }.performClick()

        val picker = Screens.follow(home) as ActivityPickAtUser
        row(picker.findViewById<RecyclerView>(R.id.rvItems), "爷爷").performClick()
        Screens.follow(home)
        // Screens.result hands the picker's result to the chat, because the mention only reaches
        // the input through that result.
        Screens.result(picker, chat)
        // single also requires exactly one EditText in the chat. The expected text ends with a
        // space after the name.
        assertEquals("@爷爷 ", views<EditText>(chat.window.decorView).single().text.toString())
    }
}
