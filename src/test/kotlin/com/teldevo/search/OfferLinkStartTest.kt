package com.teldevo.search

import android.app.Activity
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** An offer link, with the offer-link-to-details flag, opens the linked offer's details over its search's results. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferLinkStartTest {
    @Test
    fun offerLinkOpensThatOffer() {
        System.setProperty("stub.settings", "app_1676288797808=true")
        try {
            StubServer().start().use { server ->
                var a = AppLauncher.start(server)
                listOf("app_consent_cta_continue", "OK").forEach { a = AppLauncher.tap(a, it) }
                a = AppLauncher.open(a, "https://www.rentals.example/rental/h-berlin-3?location=56a734605eeb5")
                // h-berlin-3 is the search's third offer: the details show it, not the feed's first (Hotel Spreeblick).
                fun opened(activity: Activity) = (listOf(activity.window.decorView) + AppLauncher.windows(activity))
                    .any { AppLauncher.dump(it).contains("#ocidvTitle \"Tiergarten Park Hotel\"") }
                assertTrue((1..50).any { AppLauncher.settle(); opened(a) || run { Thread.sleep(100); false } })
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }
}
