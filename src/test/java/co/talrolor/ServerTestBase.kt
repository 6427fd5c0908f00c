package co.talrolor

import co.alralix.server.AppServer
import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * Base of the runs that start the app: every screen talks to the server, so it is the server at
 * -Dapp.baseApi, else the server replacement started in-process on a free port.
 */
abstract class ServerTestBase : AppTestBase() {

    companion object {
        /** The in-process server replacement (null when -Dapp.baseApi names another server). */
        var server: AppServer? = null
            private set

        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (System.getProperty("app.baseApi").isNullOrEmpty()) {
                server = AppServer.start(0).also { System.setProperty("app.baseApi", it.baseUrl()) }
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            server?.let { System.clearProperty("app.baseApi") }
            server = null
        }
    }
}
