package com.teldevo.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.details3.DetailsFragment
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job 17 from the start: the front door's fourth popular offer opens the offer page on that offer, not on the list's first, with its price. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DetailsStartTest {
    @Test
    fun tappedOfferOpensOnItself() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server)
            a = AppLauncher.tap(a, "app_consent_cta_continue")
            a = AppLauncher.tap(a, "OK")
            a = AppLauncher.tap(a, "Prenzlauer Berg Guesthouse")
            fun details(fm: FragmentManager): Fragment? =
                fm.fragments.firstNotNullOfOrNull { it as? DetailsFragment ?: details(it.childFragmentManager) }
            val page = AppLauncher.dump(details((a as FragmentActivity).supportFragmentManager)!!.requireView())
            assertTrue(page.contains("\"Prenzlauer Berg Guesthouse\""))
            assertFalse(page.contains("\"Hotel Spreeblick\""))
            // Its price shows in the booking view (the card's own price slot is for landscape).
            assertTrue(page.contains("app_offer_price_info_price_from_for_night €"))
        }
    }
}
