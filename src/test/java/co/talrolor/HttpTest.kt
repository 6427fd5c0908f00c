/*
 * Calls the server through RxHttp, checking that a successful envelope yields its data and that a
 * refused login surfaces the server's code.
 */
package co.talrolor

import com.dorvilin.base.rxhttp.exception.HttpResponseException
import com.frame.common.http.PlankApi
import com.frame.home.HomeApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** RxHttp against the server: the {code,msg,data} envelope is unwrapped, a refusal reports its code. */
class HttpTest : ServerTestBase() {

    @Test
    fun envelopeIsParsedAndRefusalReportsItsCode() = runBlocking {
        val roles = PlankApi.getRoleList().await()
        assertTrue(roles.isNotEmpty() && roles.all { it.roleId.isNotEmpty() && it.roleName.isNotEmpty() })
        // An envelope whose data is an empty string awaits to "".
        assertEquals("", HomeApi.getLoginCode("13800000001").await())
        // runCatching keeps the thrown exception so its code can be read; any other exception type
        // makes the cast below fail.
        val refused = runCatching { HomeApi.login("13800000001", "000000x", "").await() }.exceptionOrNull()
        assertEquals("100002", (refused as HttpResponseException).code)
    }
}
