/*
 * Seeds coins on the server through doneTask: dad finishes four tasks yesterday and eight today,
 * and mom finishes one today. The money card on the tab at index 4 opens the ranking, and a
 * ranking row opens that role's history. The test runs on a 1000dp-tall screen.
 */
package co.talrolor.mine

import androidx.recyclerview.widget.RecyclerView
import co.talrolor.Screens
import co.talrolor.ServerTestBase
import co.talrolor.Session
import co.talrolor.tab
import com.frame.home.ui.ActivityHome
import com.frame.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The coin ranking lists the family and each role; a role's row opens its history, grouped by date and paged. */
@Config(qualifiers = "h1000dp")
class CoinsTest : ServerTestBase() {

    @Test
    fun rankingThenHistory() {
        val dad = Session.signUp("13800001301").createFamily("1", "爸爸")
        val mom = Session.signUp("13800001302").apply { joinFamilyOf(dad, "2", "妈妈") }
        val today = LocalDate.now()
        repeat(4) { dad.doneTask("昨天$it", today.minusDays(1)) }
        repeat(8) { dad.doneTask("今天$it", today) }
        mom.doneTask("买菜", today)

        val ranking = (dad.enterApp() as ActivityHome).tab(4).tap(R.id.cardMoney)
        // Expected totals at 10 coins a task: dad 12 × 10 = 120, mom 1 × 10 = 10, and the family
        // 120 + 10 = 130.
        assertTrue(Screens.texts(ranking).containsAll(listOf("全家", "130", "爸爸", "120", "妈妈", "10")))

        // Child 1 is the row after the first one. The twelve +10 entries checked below show that
        // it is dad's history.
        ranking.findViewById<RecyclerView>(R.id.rvItems).getChildAt(1).performClick()
        val history = Screens.follow(ranking)
        val rows = Screens.texts(history)
        assertEquals(12, rows.count { it == "+10" })
        assertTrue("已显示全部" in rows)
        // Only texts shaped like an ISO date are kept, so the group headers must appear with today
        // first and yesterday second.
        assertEquals(listOf(today.toString(), today.minusDays(1).toString()), rows.filter { it.matches(Regex("\\d{4}-\\d\\d-\\d\\d")) })
        assertTrue(rows.containsAll(listOf("完成日程：今天0", "完成日程：昨天0")))
    }
}
