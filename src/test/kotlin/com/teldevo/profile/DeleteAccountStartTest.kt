package com.teldevo.profile

import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the start: a user signed in by the mailed link opens Profile > Settings > Delete account; the survey's
 * Next stays disabled while "Other" has no reason, takes it once one is typed, and the confirmation deletes the
 * account on the stub (the result screen says so).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeleteAccountStartTest {
    @Test
    fun surveyWantsAReasonThenTheAccountIsDeleted() {
        System.setProperty("stub.settings", "app_1643626439263=true")
        try {
            StubServer().start().use { server ->
                var a = signedIn(server)
                a = AppLauncher.tap(a, "app_tab_bar_profile_title")
                a = AppLauncher.tap(a, "app_settings_title")
                swipeUntilShown(a, "app_settings_account_delete_title")
                a = AppLauncher.tap(a, "app_settings_account_delete_title")
                swipeUntilShown(a, "app_settings_delete_account_other_answer")
                a = AppLauncher.tap(a, "app_settings_delete_account_other_answer")
                swipeUntilShown(a, "app_settings_delete_account_next_CTA")
                // Without a reason the Next button is disabled: it takes no tap.
                assertThrows(IllegalStateException::class.java) { AppLauncher.tap(a, "app_settings_delete_account_next_CTA") }
                a = AppLauncher.type(a, "app_settings_delete_account_reason_for_deleting_question", "Moving house")
                swipeUntilShown(a, "app_settings_delete_account_next_CTA")
                a = AppLauncher.tap(a, "app_settings_delete_account_next_CTA")
                swipeUntilShown(a, "app_settings_delete_account_delete_account_CTA")
                a = AppLauncher.tap(a, "app_settings_delete_account_delete_account_CTA")
                assertTrue(shows(a, "app_settings_delete_account_account_deleted_header"))
            }
        } finally {
            System.clearProperty("stub.settings")
        }
    }
}
