package com.teldevo.search

import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Issue 31: the results list reaches its fifth offer (the loader loads those past the first batch as the list shows offers). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchResultsPagingTest {
    @Test
    fun resultsListReachesTheFifthOffer() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server, "https://www.rentals.example/search/56a734605eeb5?arrival=2027-03-05&duration=4&adults=3")
            listOf("app_consent_cta_continue", "OK").forEach { a = AppLauncher.tap(a, it) }
            repeat(6) { Thread.sleep(500); AppLauncher.settle() }
            a = AppLauncher.tap(a, "Charlottenburg Palace Suites", topmost = true)
            // the details open on it
            assertTrue(AppLauncher.dump(a.window.decorView).contains("#ocidvTitle \"Charlottenburg Palace Suites\""))
        }
    }
}
