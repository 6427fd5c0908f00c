/*
 * Signs up a user with a family through the server, then drives the login screen by hand. It works
 * the phone field and next button, the SMS dialog's six-box code view, and the dialog's resend
 * label on the main looper's clock. The helper `type` fills one box per character, and the
 * server's lastSmsCode supplies the code to type.
 */
package co.talrolor.home

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.common.view.VerificationCodeView
import com.frame.home.R
import com.frame.home.helper.CacheHome
import com.frame.home.ui.ActivityHome
import com.frame.home.ui.ActivityLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Phone login: the agreement and the phone number are checked, the SMS code dialog takes the code
 * that the server sent, a wrong code is refused, a new code can be asked for after 60 s.
 */
class LoginTest : ServerTestBase() {

    @Test
    fun smsCodeLogsIn() {
        val phone = "13800000031"
        Session.signUp(phone).createFamily()
        // Called so that the launch below lands on login rather than the welcome screen.
        CacheHome.hasShowYinSi()
        val login = Screens.launch() as ActivityLogin
        val phoneField = login.findViewById<EditText>(R.id.etPhone)
        val next = login.findViewById<View>(R.id.rbNext)

        phoneField.setText(phone)
        next.performClick()
        // The agreement box is not ticked yet, so the agreement toast comes before any check of
        // the number.
        assertEquals("请阅读并同意服务协议和隐私协议", ShadowToast.getTextOfLatestToast())
        login.findViewById<View>(R.id.rlSelect).performClick()
        // Ten digits, one short of the eleven-digit phone, to draw the wrong-number toast.
        phoneField.setText("1380000003")
        Screens.follow(login)
        next.performClick()
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast())

        phoneField.setText(phone)
        Screens.follow(login)
        next.performClick()
        Screens.follow(login)
        val sms = Screens.dialogs(login).single().requireDialog()
        // The dialog names the phone's last four digits: 13800000031 gives 0031.
        assertTrue("手机尾号：0031" in Screens.texts(login))
        val codeView = sms.findViewById<VerificationCodeView>(R.id.codeView)
        val first = server!!.lastSmsCode(phone)
        // A wrong code that still has six digits: the real code plus one, zero-padded, then cut to
        // its last six. 012345 becomes 012346, and 999999 becomes 000000 rather than 1000000.
        type(codeView, (first.toLong() + 1).toString().padStart(6, '0').takeLast(6))
        Screens.follow(login)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // The sixth box being empty shows the entry was cleared after the refusal.
        assertEquals("", (codeView.getChildAt(5) as EditText).text.toString())

        val resend = sms.findViewById<TextView>(R.id.tvSmsTime)
        // Advances the main looper's clock by 60 seconds so the countdown runs out and the label
        // offers a resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("重新发送", resend.text.toString())
        resend.performClick()
        Screens.follow(login)
        // After a resend the label counts down again.
        assertTrue(resend.text.endsWith("秒后重试"))
        // Types the code the server sent last, that is the one from the resend.
        type(codeView, server!!.lastSmsCode(phone))
        assertTrue(Screens.follow(login) is ActivityHome)
        // Login finishes itself once the main screen opens.
        assertTrue(login.isFinishing)
    }

    private fun type(codeView: VerificationCodeView, code: String) =
        code.forEachIndexed { i, c -> (codeView.getChildAt(i) as EditText).setText(c.toString()) }
}
