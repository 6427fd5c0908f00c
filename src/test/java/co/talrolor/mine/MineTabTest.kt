package co.talrolor.mine

import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.common.ui.view.BottomNavigationView
import com.frame.home.ui.ActivityHome
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** The mine tab shows the user's role, family number and the coins of the tasks the family finished. */
class MineTabTest : ServerTestBase() {

    @Test
    fun showsRoleFamilyNumberAndCoins() {
        val dad = Session.signUp("13800001101").createFamily("1", "爸爸")
        repeat(2) { dad.doneTask("练字$it", LocalDate.now()) }
        val home = dad.enterApp() as ActivityHome
        home.findViewById<BottomNavigationView>(com.frame.home.R.id.bottomView).setCurrent(4)
        val texts = Screens.texts(Screens.follow(home))
        assertTrue("爸爸" in texts)
        assertTrue("家庭号：" + dad.family()["familyNo"].asString in texts)
        assertTrue("20" in texts)
    }
}
