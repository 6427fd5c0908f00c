/*
 * Sets up a second member and three tasks through the server, then works on rows of the AI manager
 * tab through the nested `tap`. `tap` clicks a button inside the row found by its task text and
 * lets the screen settle. The row texts give the task state after each step, the server's family
 * score checks the coins, and the reassign dialog lists roles by name.
 */
package co.talrolor.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.home.ui.ActivityHome
import com.frame.manager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** Today's tasks are started, finished (coins grow) and reassigned from the AI manager tab; another day's task offers no action. */
class AiManagerTaskTest : ServerTestBase() {

    @Test
    fun startFinishReassign() {
        val dad = Session.signUp("13800039001").createFamily()
        // A second role, 妈妈, gives the reassign dialog someone to pick.
        Family.join(dad, "13800039002", "2", "妈妈")
        val today = LocalDate.now()
        // Tomorrow, or yesterday on the month's last day, so the other day stays in today's month.
        val other = if (today.dayOfMonth < today.lengthOfMonth()) today.plusDays(1) else today.minusDays(1)
        Family.task(dad, today, "检查作业")
        Family.task(dad, today, "倒垃圾")
        Family.task(dad, other, "买菜")
        val home = dad.enterApp() as ActivityHome
        home.tab(2)
        val list = home.findViewById<RecyclerView>(R.id.rvItems)
        fun tap(task: String, button: Int) = row(list, task).findViewById<View>(button).performClick().also { Screens.follow(home) }

        tap("检查作业", R.id.llTaskBegin)
        // Texts are matched as whole strings: starting shows the in-progress state and a finish
        // button but no start button.
        assertTrue(Screens.texts(row(list, "检查作业")).let { "进行中" in it && "开始" !in it && "完成" in it })
        tap("检查作业", R.id.llTaskDone)
        // A finished row shows 已完成 and no 完成 button; whole-string matching keeps 已完成 from counting
        // as 完成.
        assertTrue(Screens.texts(row(list, "检查作业")).let { "已完成" in it && "完成" !in it })
        // One finished task brings the family total to 10.
        assertEquals("10", dad.get("family/score").asJsonObject["totalScore"].asString)

        tap("倒垃圾", R.id.llZhuan)
        val roles = Screens.dialogs(home).single().requireDialog()
        row(roles.findViewById(com.frame.common.R.id.rvItems), "妈妈").performClick()
        roles.findViewById<View>(com.frame.common.R.id.rbOk).performClick()
        Screens.follow(home)
        // After the dialog's confirm, the row's assignee line ends with the picked role's name.
        assertTrue(Screens.texts(row(list, "倒垃圾")).any { it.endsWith("被指派人：妈妈") })

        home.findViewById<View>(R.id.tvTime).performClick()
        Screens.follow(home)
        pickDay(home, other)
        // A task on another day shows none of the start, finish or reassign labels.
        assertTrue(Screens.texts(row(list, "买菜")).none { it in listOf("开始", "完成", "转派") })
    }
}
