/*
 * Sets up two families. One is host's, where a timetable entry is posted for role 4. The other is
 * old's, which the user joined as 爷爷. From the tab at index 4, the user confirms joining another
 * family and goes through three wizard step fragments. These live in the child fragment manager of
 * FragmentJoinOtherFamily. Each step types into a VerificationCodeView or picks a role, then
 * clicks rbOk and follows. The checks cover the wrong-number toast, the new family number and role
 * on screen, old's member list, and the user's family count.
 */
package co.talrolor.mine

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.common.view.VerificationCodeView
import com.frame.home.ui.ActivityHome
import com.frame.mine.R
import com.frame.mine.ui.joinfamily.FragmentJoinOtherFamily
import com.frame.mine.ui.joinfamily.FragmentJoinStepOne
import com.frame.mine.ui.joinfamily.FragmentJoinStepThree
import com.frame.mine.ui.joinfamily.FragmentJoinStepTwo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Switching family: the family number, the host's last four phone digits and a free role join the other family and leave the one the user was in. */
class SwitchFamilyTest : ServerTestBase() {

    @Test
    fun joinsAnotherFamily() {
        val host = Session.signUp("13800001601").createFamily("1", "爸爸")
        host.post("timetable/baseInfo/addOrUpdate", "belongRoleId" to "4")
        val familyNo = host.family()["familyNo"].asString
        val old = Session.signUp("13800001603").createFamily("2", "妈妈")
        val me = Session.signUp("13800001602").apply { joinFamilyOf(old, "3", "爷爷") }
        val home = (me.enterApp() as ActivityHome).tab(4)
        home.tap(R.id.llJoinFamily)
        val wizard = home.confirm() as ActivityCommonBind
        val steps = wizard.supportFragmentManager.fragments.single { it is FragmentJoinOtherFamily }.childFragmentManager
        // step finds the one fragment of the given class among the wizard's pages and returns its
        // root view. single fails if there are none or several.
        fun step(cls: Class<*>) = steps.fragments.single { cls.isInstance(it) }.requireView()

        val one = step(FragmentJoinStepOne::class.java)
        // A family number that does not exist is typed first, so the error path is checked before
        // the real one.
        one.findViewById<VerificationCodeView>(R.id.codeView).type("000000")
        one.findViewById<View>(R.id.rbOk).performClick()
        Screens.follow(wizard)
        assertEquals("家庭号不存在", ShadowToast.getTextOfLatestToast())
        // After the failed lookup the pager stays on page 0, so step one's views are reused for
        // the retry.
        assertEquals(0, wizard.findViewById<ViewPager2>(R.id.viewPage2).currentItem)
        one.findViewById<VerificationCodeView>(R.id.codeView).type(familyNo)
        one.findViewById<View>(R.id.rbOk).performClick()
        Screens.follow(wizard)

        val two = step(FragmentJoinStepTwo::class.java)
        // 1601 is the last four digits of the host's phone, 13800001601.
        two.findViewById<VerificationCodeView>(R.id.codeView).type("1601")
        two.findViewById<View>(R.id.rbOk).performClick()
        Screens.follow(wizard)

        val three = step(FragmentJoinStepThree::class.java)
        three.pickRole("奶奶")
        three.findViewById<View>(R.id.rbOk).performClick()
        Screens.follow(wizard)
        // 用户1601 appears on the wizard after the role step. The next follow leaves the wizard, and
        // its result goes back to home.
        assertTrue("用户1601" in Screens.texts(wizard))
        Screens.follow(wizard)
        Screens.result(wizard, home)
        assertTrue(Screens.texts(home).containsAll(listOf("家庭号：$familyNo", "奶奶")))
        assertTrue("奶奶" in Screens.texts(home.tab(0)))
        // After the switch, old's member list holds only 妈妈, so the user has left that family.
        assertEquals(listOf("妈妈"), old.get("family/member/list").asJsonArray.map { it.asJsonObject["role"].asString })
        // The user belongs to exactly one family afterwards.
        assertEquals(1, me.get("my/info").asJsonObject["families"].asJsonArray.size())
    }
}
