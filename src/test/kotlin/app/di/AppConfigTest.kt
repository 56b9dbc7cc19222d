/*
 * Checks how AppConfig picks its web service base URL and its per-locale hosts. It consults the
 * local_config_provider preferences key cfg_web_service_base_url. Without an override, de_DE gets
 * its own host and an unknown locale falls back to the base URL. A non-blank override replaces
 * both, even when it is written after AppConfig is constructed. A whitespace-only override is
 * ignored.
 */
package app.di

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppConfigTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE)

    @Test
    fun withoutOverrideUsesResourceAndPerLocaleHosts() {
        val config = AppConfig(context)

        assertEquals("https://www.rentals.example/", config.webServiceBaseUrl)
        assertEquals("https://de.rentals.example/", config.getLocalizedUrl("de_DE"))
        assertEquals("https://www.rentals.example/", config.getLocalizedUrl("xx"))
    }

    @Test
    fun overrideWrittenAfterConstructionReplacesBaseUrlAndEveryLocaleHost() {
        val config = AppConfig(context)
        // commit writes synchronously, and it happens after construction. The getters below must
        // therefore read the store at call time.
        store.edit().putString("cfg_web_service_base_url", "http://127.0.0.1:8080/").commit()

        assertEquals("http://127.0.0.1:8080/", config.webServiceBaseUrl)
        // The override is returned as is for every locale, not only for the base URL.
        assertEquals("http://127.0.0.1:8080/", config.getLocalizedUrl("de_DE"))
        assertEquals("http://127.0.0.1:8080/", config.getLocalizedUrl("xx"))
    }

    @Test
    fun blankOverrideCountsAsUnset() {
        // The value holds only spaces and is written before construction, so it is ignored rather
        // than merely read late.
        store.edit().putString("cfg_web_service_base_url", "  ").commit()
        val config = AppConfig(context)

        assertEquals("https://www.rentals.example/", config.webServiceBaseUrl)
        assertEquals("https://de.rentals.example/", config.getLocalizedUrl("de_DE"))
    }
}
