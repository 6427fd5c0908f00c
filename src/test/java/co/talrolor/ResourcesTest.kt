/*
 * Checks that resources from different packages resolve from one table by comparing ids across two
 * R classes, reading a string and inflating a layout.
 */
package co.talrolor

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource APK that aapt builds is the one the app runs with: R of the own packages resolve. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun ownPackagesShareOneResourceTable() {
        val app = RuntimeEnvironment.getApplication()
        // Equal ids for the same name in two packages' R classes show both point into one table.
        assertEquals(co.alralix.android.R.string.base_confirm, com.dorvilin.base.R.string.base_confirm)
        assertEquals("确定", app.getString(com.dorvilin.base.R.string.base_confirm))
        // With no parent, inflate returns the layout's own root, so its class and id are those of
        // the root element.
        val root = LayoutInflater.from(app).inflate(com.frame.common.R.layout.base_activity_bind_fragment, null)
        assertTrue(root is FrameLayout)
        assertEquals(com.frame.common.R.id.fl_content, root.id)
    }
}
