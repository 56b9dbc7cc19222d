/*
 * Drives the app's UI on Robolectric against a stub server. It launches with the rewards deep
 * link, passes the consent screen, and checks that the FAQ's title appears only after the vouchers
 * list's how-to-find button is tapped.
 */
package com.teldevo.rewards

import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Rewards FAQ: the rewards deep link opens the vouchers, whose "how to find" button opens the FAQ over them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RewardsFaqTest {
    @Test
    fun vouchersLeadToTheFaq() {
        StubServer().start().use { server ->
            var activity = AppLauncher.start(server, deepLink = "app://rewards")
            activity = AppLauncher.tap(activity, "app_consent_cta_continue")
            // A local function that reads the activity variable on each call, so it always dumps
            // whatever activity the latest tap returned.
            fun shown() = AppLauncher.dump(activity.window.decorView)
            // Checked before the tap, so the later assertion shows the tap itself opened the FAQ.
            assertFalse(shown().contains("app_rewards_faq_how_it_works_title"))
            activity = AppLauncher.tap(activity, "app_rewards_list_how_to_find")
            assertTrue(shown().contains("app_rewards_faq_how_it_works_title"))
        }
    }
}
