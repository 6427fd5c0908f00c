package co.talrolor

import org.junit.Test

/** The start command (README, "Start the app"): starts the app as Android does and prints the screen it settles on. */
class AppStart : ServerTestBase() {

    @Test
    fun start() {
        println("Server: " + System.getProperty("app.baseApi"))
        println(Screens.describe(Screens.launch()))
    }
}
