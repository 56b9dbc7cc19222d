package com.teldevo.frontdoor

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.teldevo.launch.AppLauncher
import com.teldevo.profile.shows
import com.teldevo.profile.signedIn
import com.teldevo.profile.swipeUntilShown
import com.teldevo.stub.StubServer
import com.teldevo.ui.screens.frontdoor.FrontDoorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the start (KomootVoucher flag): a signed-in user's partner claim link makes the front door's partner
 * banner show to a signed-in user; its button asks the stub for the user's code and opens the partner's gift page
 * with it. With the fortune banner flags, the front door's fortune banner opens the wheel for a signed-in user.
 * The fortune banner's label follows the session while the front door shows (a sign-out makes it read log in again).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FrontDoorStartTest {
    private fun frontDoor(fragments: List<Fragment>): FrontDoorFragment? =
        fragments.firstNotNullOfOrNull { it as? FrontDoorFragment ?: frontDoor(it.childFragmentManager.fragments) }

    @Test
    fun claimLinkShowsThePartnerBannerWhoseActionOpensTheUsersCode() {
        System.setProperty("stub.settings", "app_1706708336777=true")
        try {
            StubServer().start().use { server ->
                var a: Activity = AppLauncher.start(server)
                listOf("app_consent_cta_continue", "OK", "app_tab_bar_profile_title", "app_button_sign_in",
                    "app_profile_sign_up_continue_with_email").forEach { a = AppLauncher.tap(a, it) }
                a = AppLauncher.type(a, "et_email", "tom.ellis@example.com")
                a = AppLauncher.tap(a, "app_sign_in_email_input_submit")
                a = AppLauncher.open(a, server.lastLinkTo("tom.ellis@example.com")!!)
                a = AppLauncher.open(a, "app://externalvoucher/komoot")
                a = AppLauncher.tap(a, "app_tab_bar_search_title")
                val viewModel = frontDoor((a as FragmentActivity).supportFragmentManager.fragments)!!.viewModel
                val banner = viewModel.state.value.komootBannerState
                assertTrue(banner.isVisible && banner.isUserAuthenticated)

                a = AppLauncher.tap(a, "app_komoot_banner_get_free_button_label")
                val code = "code=KMT-7Q2F-91XA"
                assertTrue(AppLauncher.outside.any { it.dataString.orEmpty().endsWith(code) })
                assertEquals(true, viewModel.state.value.komootBannerState.komootUrl?.endsWith(code))
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }

    @Test
    fun fortuneBannerOpensTheWheel() {
        System.setProperty("stub.settings", "app_1716907672245=true,app_1691158527627=true,app_1716912269412=true")
        try {
            StubServer().start().use { server ->
                var a = AppLauncher.tap(signedIn(server), "app_tab_bar_search_title")
                a = AppLauncher.tap(a, "app_fortune_banner_cash_back")
                assertTrue(shows(a, "app_fortune_spin_title"))
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }

    @Test
    fun fortuneBannerReadsLogInAfterSignOut() {
        System.setProperty("stub.settings", "app_1716907672245=true,app_1691158527627=true,app_1716912269412=true")
        try {
            StubServer().start().use { server ->
                var a = AppLauncher.tap(signedIn(server), "app_tab_bar_search_title")
                // Signed in (the banner offers the cash back), the app takes the user home: they wait for it.
                swipeUntilShown(a, "app_fortune_banner_cash_back")
                a = AppLauncher.follow(a)
                assertTrue(shows(a, "app_fortune_banner_cash_back"))
                a = AppLauncher.tap(a, "app_tab_bar_profile_title")
                swipeUntilShown(a, "app_profile_logout")
                a = AppLauncher.tap(a, "app_profile_logout")
                a = AppLauncher.tap(a, "app_profile_logout", topmost = true)
                a = AppLauncher.tap(a, "app_tab_bar_search_title")
                assertTrue(shows(a, "app_fortune_banner_login"))
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }
}
