package app.main

/**
 * Whether the app runs under an Appium UI test, as the launch intent's "isAppiumTest" extra asks.
 * Set once at start and kept for the process.
 */
object AppiumTestMode {

    @Volatile
    var isEnabled: Boolean = false
        private set

    fun enable() {
        isEnabled = true
    }
}
