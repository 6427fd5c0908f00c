/*
 * Changes who may see a child's timetable, then deletes the timetable. The mother joins by an
 * invite code as role 2 before the app is entered. The test opens the properties screen from the
 * menu, adds the mother as a viewer through the dialog and saves, then checks that the server
 * holds roles 1 and 2. It reopens the screen, deletes the timetable and confirms. It then expects
 * no timetables left and the create-timetable prompt shown.
 */
package co.talrolor.timetable

import co.talrolor.Screens
import co.talrolor.Screens.tap
import co.talrolor.Screens.texts
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The parent lets mum see the child's timetable, then deletes the timetable. */
class EditTimetableTest : ServerTestBase() {

    @Test
    fun changeWhoSeesItThenDelete() {
        val dad = Session.signUp("13800000824").createFamily()
        val familyId = dad.family()["familyId"].asString
        // An invite code of type F lets the second account join the family in the next call as
        // role 2.
        val iCode = dad.post("invite/code", "inviteType" to "F").asJsonObject["iCode"].asString
        Session.signUp("13800000825").post("family/join/invited", "iCode" to iCode, "familyId" to familyId, "roleId" to "2")
        val id = dad.timetable("7")
        val home = dad.enterApp()

        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        // The same variable is reused at 361, because the menu opens a fresh properties screen
        // each time.
        var edit = tap(home, "修改课表属性") as ActivityCommonBind
        // The properties screen shows the child's name and starts with only the father among the
        // viewers.
        assertEquals("大宝", texts(edit.findViewById(R.id.courseTerm_edit)).single())
        assertEquals(listOf("爸爸"), texts(edit.findViewById(R.id.courseTerm_right_Ll)))
        tap(edit, "对TA可见")
        tap(edit, "妈妈")
        // The viewer choice takes effect only after the dialog's OK button; the row then shows
        // both names.
        tap(Screens.dialogs(edit).single().requireDialog().findViewById(com.frame.common.R.id.rbOk))
        assertEquals(listOf("爸爸", "妈妈"), texts(edit.findViewById(R.id.courseTerm_right_Ll)))
        tap(edit, "保存")
        val viewers = dad.get("timetable/baseInfo/detail", "timetableId" to id).asJsonObject["viewRoleIds"].asJsonArray
        // Compared as sets, so the order the server returns does not matter.
        assertEquals(setOf("1", "2"), viewers.map { it.asString }.toSet())

        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        edit = tap(home, "修改课表属性") as ActivityCommonBind
        tap(edit, "删除课程表")
        // Deletion needs confirmation in a dialog before the server removes it.
        tap(Screens.dialogs(edit).single().requireDialog().findViewById(com.frame.common.R.id.tvConfirm))
        assertEquals(0, dad.get("timetable/all/timetables").asJsonArray.size())
        // Once the last timetable is gone, the tab must show its create prompt.
        assertTrue(home.findViewById<android.view.View>(R.id.emptyCreateCourse).isShown)
    }
}
