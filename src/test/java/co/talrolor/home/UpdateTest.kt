package co.talrolor.home

import android.view.View
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import com.dorvilin.base.frame.ActivityStack
import com.frame.common.xupdate.ActivityInstallApk
import com.frame.home.helper.CacheHome
import com.frame.home.ui.ActivityLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/**
 * The update check on the login screen: nothing while the server's version is the app's own; a
 * newer one shows the update dialog, whose confirm downloads the package and opens the install screen.
 */
class UpdateTest : ServerTestBase() {

    @Test
    fun newerVersionOffersTheUpdate() {
        CacheHome.hasShowYinSi()
        val login = Screens.launch() as ActivityLogin
        assertTrue(Screens.dialogs(login).isEmpty())

        server!!.setLatestVersion(2, "1.1.0")
        ActivityStack.create().AppExit()
        val again = Screens.launch() as ActivityLogin
        val update = Screens.dialogs(again).single()
        assertTrue("新版本 1.1.0" in Screens.texts(again))
        update.requireDialog().findViewById<View>(com.dorvilin.base.R.id.rb_right).performClick()
        val install = Screens.follow(again) as ActivityInstallApk
        val apk = File(install.intent.getStringExtra("apkFilePath")!!)
        assertEquals("update package 1.1.0 (2)\n", apk.readText())
    }
}
