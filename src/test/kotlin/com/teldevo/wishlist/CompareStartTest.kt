/*
 * Drives the app end to end against a StubServer. listWithSpreeblick signs in and saves an offer,
 * and then the compare checkbox and the Compare pill are tapped by view id. The test then finds
 * the ComparisonFragment in the fragment tree and checks its text and its size against its
 * container. A stub setting is passed as a system property for the whole run.
 */
package com.teldevo.wishlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import comparison.ComparisonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** From the start: an offer ticked for comparison in the wish list shows in the comparison screen that its Compare pill opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CompareStartTest {
    @Test
    fun tickedOfferShowsInTheComparison() {
        // The property is set before StubServer starts, so the server sees it. The finally block
        // clears it even when an assertion fails, so later tests run without it.
        System.setProperty("stub.settings", "app_1661762770283=true")
        try {
            StubServer().start().use { server ->
                var a = listWithSpreeblick(server)
                a = AppLauncher.tapId(a, "ocisvCheckboxCompare")
                a = AppLauncher.tapId(a, "swfPillCompare")
                // Searches depth first: each fragment either is the comparison itself or is
                // searched through its own child fragment manager, since the screen may be nested.
                fun comparison(fm: FragmentManager): Fragment? =
                    fm.fragments.firstNotNullOfOrNull { it as? ComparisonFragment ?: comparison(it.childFragmentManager) }
                // The !! fails the test with a NullPointerException if no ComparisonFragment is in
                // the tree.
                val screen = comparison((a as FragmentActivity).supportFragmentManager)!!.requireView()
                // The dumped view text is searched for the location with its quotes.
                assertTrue(AppLauncher.dump(screen).contains("\"Berlin, Mitte\""))
                // The comparison covers the wish list it opens over: its whole container, opaque.
                assertEquals((screen.parent as android.view.View).height, screen.height)
                assertNotNull(screen.background)
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }
}
