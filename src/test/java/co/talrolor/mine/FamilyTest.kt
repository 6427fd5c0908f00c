/*
 * Dad creates a family and mom joins it. Dad then opens the family page from the tab at index 4,
 * where members are listed by phone number. The role view in a member's row opens a chat.
 */
package co.talrolor.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.home.ui.ActivityHome
import com.frame.message.ui.ActivityChat
import com.frame.mine.R
import org.junit.Assert.assertTrue
import org.junit.Test

/** The family page lists the members; a member's avatar opens the chat with that member. */
class FamilyTest : ServerTestBase() {

    @Test
    fun listsMembersAndOpensChat() {
        val dad = Session.signUp("13800001201").createFamily("1", "爸爸")
        Session.signUp("13800001202").joinFamilyOf(dad, "2", "妈妈")
        val page = (dad.enterApp() as ActivityHome).tab(4).tap(R.id.llHomeManager)
        assertTrue(Screens.texts(page).containsAll(listOf("已加入成员", "13800001201", "13800001202")))

        // Child 0 is taken to be dad's row, so child 1 is mom's, and the chat should show her role
        // name.
        page.findViewById<RecyclerView>(R.id.rvItems).getChildAt(1).findViewById<View>(R.id.ivRole).performClick()
        val chat = Screens.follow(page)
        assertTrue(chat is ActivityChat && "妈妈" in Screens.texts(chat))
    }
}
