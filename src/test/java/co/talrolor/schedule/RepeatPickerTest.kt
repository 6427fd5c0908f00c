/*
 * Opens the add-task form from the schedule tab and checks its default repeat label. It then opens
 * the repeat picker screen and chooses the two-week option. In that dialog, Wednesday is clicked
 * before Monday and then confirmed, yet the summary lists Monday first. Saving the picker returns
 * its result to the form.
 */
package co.talrolor.schedule

import android.widget.TextView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import com.frame.daily.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The task form's repeat row opens the picker; every two weeks on the weekdays picked comes back to the form. */
@Config(qualifiers = "w360dp-h800dp")
class RepeatPickerTest : ServerTestBase() {

    @Test
    fun everyTwoWeeks() {
        val home = Session.signUp("13800000371").createFamily().enterApp()
        Schedule.openTab(home)
        Schedule.tap(home.window.decorView, R.id.ivAdd)
        val add = Screens.follow()
        assertEquals("不重复", add.findViewById<TextView>(R.id.tvRepeat).text.toString())

        Schedule.tap(add.window.decorView, R.id.llRepeat)
        val picker = Screens.follow()
        Schedule.tap(picker.window.decorView, R.id.llTwoWeek)
        Schedule.click(Schedule.dialogRoot(picker), "每两周的周三")
        Schedule.click(Schedule.dialogRoot(picker), "每两周的周一")
        Schedule.tap(Schedule.dialogRoot(picker), com.frame.common.R.id.rbOk)
        assertEquals("周一、周三", picker.findViewById<TextView>(R.id.tvTwoWeek).text.toString())
        Schedule.titleButton(picker)
        Screens.result(picker, add)

        // follow returning add shows that the picker has closed and that no other screen opened.
        assertEquals(add, Screens.follow())
        assertEquals("每两周的周一、周三", add.findViewById<TextView>(R.id.tvRepeat).text.toString())
    }
}
