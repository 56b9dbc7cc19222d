package com.teldevo.profile

import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** From the start: a user signed in by the mailed link signs out from the profile (confirmed in its sheet) and the profile offers the sign-in again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignOutStartTest {
    @Test
    fun signedInUserSignsOutFromTheProfile() {
        StubServer().start().use { server ->
            var a = signedIn(server)
            a = AppLauncher.tap(a, "app_tab_bar_profile_title")
            assertFalse(shows(a, "app_button_sign_in"))
            swipeUntilShown(a, "app_profile_logout")
            a = AppLauncher.tap(a, "app_profile_logout")
            a = AppLauncher.tap(a, "app_profile_logout", topmost = true)
            swipeUntilShown(a, "app_button_sign_in", dy = -120f)
            assertTrue(shows(a, "app_button_sign_in"))
        }
    }
}
