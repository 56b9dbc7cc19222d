/*
 * Starts the whole app against a StubServer whose answers are switched by system properties, then
 * drives it by tapping visible texts and checks what the final screen shows.
 */
package app.settings

import android.app.Activity
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import com.teldevo.ui.screens.htmlcontent.HtmlContentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The settings call from the start: an HTML answer opens the HTML page; a chosen market stays on the next settings call. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsStartTest {
    /**
     * Searches the activity's decor view and the other windows AppLauncher finds; the text is
     * matched inside quotes, so only a whole quoted value in the dump counts.
     */
    private fun shows(activity: Activity, text: String) =
        (listOf(activity.window.decorView) + AppLauncher.windows(activity)).any { AppLauncher.dump(it).contains("\"$text\"") }

    /**
     * The property lasts only for block and is cleared in finally even when block throws, so no
     * later test sees it.
     */
    private fun <T> withProperty(key: String, value: String, block: () -> T): T {
        System.setProperty(key, value)
        try { return block() } finally { System.clearProperty(key) }
    }

    @Test
    fun htmlAnswerToTheFirstSettingsCallOpensTheHtmlPage() = withProperty("stub.html", "/api/v2/settings") {
        StubServer().start().use { server ->
            assertTrue(AppLauncher.start(server) is HtmlContentActivity)
        }
    }

    @Test
    fun chosenMarketStaysAfterTheSettingsReload() = withProperty("stub.settings", "app_1624870931700=true") {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server)
            // Each tap returns the activity in front afterwards, so a follows the screen changes
            // across the nine steps.
            for (step in listOf("app_consent_cta_continue", "OK", "app_tab_bar_profile_title", "app_settings_title", "app_htg_website", "Italia",
                "OK", "app_tab_bar_profile_title", "app_settings_title")) a = AppLauncher.tap(a, step)
            assertTrue(shows(a, "Italia"))
        }
    }
}
