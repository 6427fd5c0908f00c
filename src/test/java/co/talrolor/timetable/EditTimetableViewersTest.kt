/*
 * Adds eight members to a family, gives every role view access to a child's timetable and checks
 * that the server keeps all of them. The test opens the properties screen, taps each name in the
 * viewer chooser and confirms. It then counts the avatars in the viewer row and reads viewRoleIds
 * back from the server.
 */
package co.talrolor.timetable

import co.talrolor.Screens
import co.talrolor.Screens.tap
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.messages.Family
import co.talrolor.timetable.TableScreens.tab
import co.talrolor.timetable.TableScreens.tap
import com.frame.common.ui.activity.ActivityCommonBind
import com.frame.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The parent lets all nine of the family see the child's timetable, though only eight avatars show. */
class EditTimetableViewersTest : ServerTestBase() {
    @Test
    fun allOfNineViewersAreSavedThoughEightAvatarsShow() {
        val dad = Session.signUp("13800000850").createFamily()
        val names = listOf("妈妈", "爷爷", "奶奶", "外公", "外婆", "大宝", "二宝", "三宝")
        // Member i uses role i + 2, so the eight joiners take roles 2 to 9; with the father as
        // role 1, that makes nine roles.
        names.forEachIndexed { i, name -> Family.join(dad, "1380000085${i + 1}", "${i + 2}", name) }
        val id = dad.timetable("7")
        val home = dad.enterApp()

        tap(tab(home).requireView().findViewById(R.id.menuCourse))
        val edit = tap(home, "修改课表属性") as ActivityCommonBind
        tap(edit, "对TA可见")
        // the child's own role 大宝 comes selected, with 爸爸
        names.minus("大宝").forEach { tap(edit, it) }
        tap(Screens.dialogs(edit).single().requireDialog().findViewById(com.frame.common.R.id.rbOk))
        // Eight children in the row, though nine viewers are chosen, so the row shows fewer
        // avatars than the saved set holds.
        assertEquals(8, edit.findViewById<android.view.ViewGroup>(R.id.courseTerm_right_Ll).childCount)
        tap(edit, "保存")
        val viewers = dad.get("timetable/baseInfo/detail", "timetableId" to id).asJsonObject["viewRoleIds"].asJsonArray
        // The server must hold roles 1 to 9 as strings, regardless of how many avatars the row
        // shows.
        assertEquals((1..9).map { "$it" }.toSet(), viewers.map { it.asString }.toSet())
    }
}
