package com.teldevo.consent

import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import com.teldevo.launch.AppLauncher
import com.teldevo.profile.shows
import com.teldevo.profile.swipeUntilShown
import com.teldevo.stub.StubServer
import consent.ConsentIntegration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the start on a device in the EU: the landing offers review-and-reject, the preferences list the
 * integrations (marketing denied by default), the read-only necessary services take no tap, Google Ads
 * is granted and the choice is stored in the consent table.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "de-rDE")
class ConsentStartTest {
    @Test
    fun euLandingOpensThePreferencesAndTheChosenConsentIsStored() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server)
            assertTrue(shows(a, "app_consent_landing_title"))
            a = AppLauncher.tap(a, "app_consent_cta_review_and_reject")
            assertTrue(shows(a, "app_consent_cta_accept_only_necessary"))
            // The necessary services are read-only: their row shows but takes no tap.
            swipeUntilShown(a, "app_consent_preferences_necessary_all_services")
            assertTrue(shows(a, "app_consent_preferences_necessary_all_services"))
            assertThrows(IllegalStateException::class.java) { AppLauncher.tap(a, "app_consent_preferences_necessary_all_services") }
            swipeUntilShown(a, "app_consent_preferences_marketing_google_ads")
            a = AppLauncher.tap(a, "app_consent_preferences_marketing_google_ads")
            swipeUntilShown(a, "app_consent_cta_confirm_preferences")
            a = AppLauncher.tap(a, "app_consent_cta_confirm_preferences")
            val stored = DatabaseHolder(DatabaseProvider.getDriver()).database.consentItemQueries.getAll().executeAsList()
                .associate { it.integration to it.status }
            // Status codes: 0 granted, 1 denied.
            assertEquals(0L, stored[ConsentIntegration.ALL_NECESSARY_SERVICES.value])
            assertEquals(0L, stored[ConsentIntegration.GOOGLE_ADS.value])
            assertEquals(1L, stored[ConsentIntegration.META_ADS.value])
        }
    }
}
