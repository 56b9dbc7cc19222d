/*
 * Starts the app from a search link on another market's host, with the market-switch flag set
 * through the stub.settings property. It accepts consent and expects the switch prompt, then
 * confirms it. Finally it checks that the prompt is gone, the market id is "de" and the linked
 * search's listing shows.
 */
package com.teldevo.deeplink

import android.app.Activity
import com.teldevo.MainApplication
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** From the start: another market's link asks to switch (DeepLinkMarketSwitch on); switching changes the market and goes on with the link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketSwitchStartTest {
    /**
     * Searches the activity's window and the extra windows from AppLauncher.windows, so a prompt
     * drawn outside the decor view still counts. The quotes make the text match only as a whole
     * shown string.
     */
    private fun shows(activity: Activity, text: String) =
        (listOf(activity.window.decorView) + AppLauncher.windows(activity)).any { AppLauncher.dump(it).contains("\"$text\"") }

    @Test
    fun foreignMarketLinkAsksThenSwitchesAndOpensTheLink() {
        System.setProperty("stub.settings", "app_1675434148914=true")
        try {
            StubServer().start().use { server ->
                var a = AppLauncher.start(server, "https://de.rentals.example/search/56a734605eeb5")
                a = AppLauncher.tap(a, "app_consent_cta_continue")
                assertTrue(shows(a, "app_market_change_message"))
                a = AppLauncher.tap(a, "app_market_change_switch")
                assertFalse(shows(a, "app_market_change_message"))
                assertEquals("de", MainApplication.requireAppComponent().getEnvironmentSettings().marketId)
                assertTrue(shows(a, "Kiez Apartments Kreuzberg"))
            }
        } finally {
            // Cleared even when the test fails, so the flag can't leak into later tests in the
            // same JVM.
            System.clearProperty("stub.settings")
        }
    }
}
