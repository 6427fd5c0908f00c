package co.talrolor.mine

import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.home.ui.ActivityHome
import com.frame.message.ui.ActivityChat
import com.frame.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The family page lists the members; a member's avatar opens the chat with that member. */
class FamilyTest : ServerTestBase() {

    @Test
    fun listsMembersAndOpensChat() {
        val dad = Session.signUp("13800001201").createFamily("1", "爸爸")
        val familyId = dad.family()["familyId"].asString
        Session.signUp("13800001202").apply {
            get("family/verify/mobile", "familyId" to familyId, "mobileNo" to "1201")
            get("family/join/invoke", "familyId" to familyId, "roleId" to "2", "roleName" to "妈妈")
        }
        val page = (dad.enterApp() as ActivityHome).mineTab().tap(R.id.llHomeManager)
        val texts = Screens.texts(page)
        assertTrue(texts.containsAll(listOf("已加入成员", "13800001201", "13800001202")))
        val rows = page.findViewById<RecyclerView>(R.id.rvItems)
        rows.getChildAt(1).findViewById<android.view.View>(R.id.ivRole).performClick()
        val chat = Screens.follow(page)
        assertEquals(ActivityChat::class.java, chat.javaClass)
        assertTrue("妈妈" in Screens.texts(chat))
    }
}
