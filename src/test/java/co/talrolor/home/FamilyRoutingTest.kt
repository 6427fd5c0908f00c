package co.talrolor.home

import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.dorvilin.base.frame.ActivityStack
import com.frame.common.R
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.home.ui.ActivityHome
import com.frame.mine.ui.FragmentCreateFamily
import org.junit.Assert.assertTrue
import org.junit.Test

/** After login a user without a family is asked to create one; with a family the app opens the main screen. */
class FamilyRoutingTest : ServerTestBase() {

    @Test
    fun familyDecidesTheFirstScreen() {
        val session = Session.signUp("13800000041")
        val create = session.enterApp() as ActivityCommonBind
        assertTrue(create.supportFragmentManager.findFragmentById(R.id.fl_content) is FragmentCreateFamily)

        session.createFamily()
        ActivityStack.create().AppExit()
        assertTrue(Screens.launch() is ActivityHome)
    }
}
