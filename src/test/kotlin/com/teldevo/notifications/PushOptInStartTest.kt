package com.teldevo.notifications

import android.Manifest
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the start: the push opt-in link (`teldevo://settings/notification/optin`) asks for the notification
 * permission; the settings link without `optin` opens the system's notification settings of the app instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushOptInStartTest {
    @Test
    fun optInLinkAsksForTheNotificationPermissionAndTheSettingsLinkOpensTheSystemSettings() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server, "teldevo://settings/notification/optin")
            a = AppLauncher.tap(a, "app_consent_cta_continue")
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(a).lastRequestedPermission?.requestedPermissions?.toList())
            a = AppLauncher.open(a, "teldevo://settings/notification")
            assertTrue(AppLauncher.outside.any { it.action == android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS })
        }
    }
}
