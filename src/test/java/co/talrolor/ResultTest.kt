package co.talrolor

import android.widget.EditText
import com.dorvilin.base.frame.easyrouter.ActivityResult
import com.dorvilin.router.XRouterTable
import com.frame.common.ui.activity.ActivityCommonBind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A screen opened for a result hands its result back to the listener of the screen that opened it. */
class ResultTest : ServerTestBase() {

    @Test
    fun resultReachesTheListener() {
        val welcome = Screens.launch()
        var result: ActivityResult? = null
        XRouterTable.innerCourseRemark("", "一").navigation(welcome) { result = it }
        val host = Screens.follow() as ActivityCommonBind
        host.findViewById<EditText>(com.frame.timetable.R.id.modifyRemark_edit).setText("带 水杯")
        host.simpleTitleBar!!.rightTextView!!.performClick()
        Screens.result(host, welcome)
        assertTrue(result!!.isSuccess("remark"))
        assertEquals("带水杯", result!!.data.getStringExtra("remark"))
    }
}
