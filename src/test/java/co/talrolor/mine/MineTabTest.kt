package co.talrolor.mine

import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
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
        val mine = (dad.enterApp() as ActivityHome).tab(4)
        val familyNo = dad.family()["familyNo"].asString
        assertTrue(Screens.texts(mine).containsAll(listOf("爸爸", "家庭号：$familyNo", "20")))
    }
}
