package co.talrolor

import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Base of the app's tests: ARouter's state is static, so each test starts it afresh. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    /** destroy() resets ARouter only in debug mode. */
    @After
    fun resetARouter() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }
}
