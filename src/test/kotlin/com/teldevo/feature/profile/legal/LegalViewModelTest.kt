/*
 * Checks the legal screen's view model against real environment wiring that fetches market
 * settings from a local StubServer. The test points the web service base URL preference at the
 * server, runs the SDK initializers and builds EnvironmentProvider from its factories. It
 * refreshes the environment before it builds the view model. A recording UriArgs takes the place
 * of the custom tab factory. Clicking each item should record the server URL for that page,
 * together with its tracking screen.
 */
package com.teldevo.feature.profile.legal

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.args.UriArgs
import app.base2.Route
import app.config.LocalConfigStorage
import app.config.PowerUserIdProvider
import app.config.RemoteConfigStorage
import app.di.ApiFactory
import app.di.AppConfig
import app.di.AppFactory
import app.di.DatabaseFactory
import app.di.EnvironmentFactory
import app.di.EnvironmentProvider
import app.di.LocaleFactory
import app.di.PowerUserCookies
import app.di.RepositoryModuleFactory
import app.di.UrlFactory
import app.di.UserSession
import app.legal.LegalViewModelFactory
import app.storage.DefaultPreferences
import app.storage.UserSettings
import com.teldevo.feature.profile.legal.LegalViewModel.State.ItemId
import com.teldevo.sdk.model.db.DatabaseDriverInitializer
import com.teldevo.sdk.model.platform.DeviceInitializer
import com.teldevo.sdk.model.platform.InstallIdInitializer
import com.teldevo.sdk.model.platform.UserAgentInitializer
import com.teldevo.sdk.model.platform.VersionInitializer
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.stub.StubServer
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Legal pages: the legal screen lists the terms and the privacy policy, and each opens the
 * link the market's settings (fetched from the stub server) give for it, in a custom tab tagged
 * with its screen. Environment settings are wired as FragmentInjectorModule wires them; the custom
 * tab factory records what it is asked to open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LegalViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Answers every call that returns a String with an empty string, every call that returns a
     * primitive boolean with false, and every other call with null.
     */
    private val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, method, _ ->
        when (method.returnType) {
            String::class.java -> ""
            Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as UserSession

    @Test
    fun termsAndPrivacyOpenTheMarketsLinks() {
        // The server is closed when the block ends, even if an assertion fails.
        StubServer().start().use { server ->
            app.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
                .putString("cfg_web_service_base_url", server.baseUrl).commit()
            // The initializers run before any factory below is built.
            listOf(DatabaseDriverInitializer(), DeviceInitializer(), InstallIdInitializer(), UserAgentInitializer(), VersionInitializer()).forEach { it.create(app) }
            val urlTransformer = DatabaseFactory.newInstance(app)
            val powerUser = PowerUserCookies.create(PowerUserIdProvider(RemoteConfigStorage(urlTransformer, LocalConfigStorage(app, urlTransformer))), false)
            val config = AppConfig(app)
            val regions = ApiFactory.newInstance(UserSettings(app))
            val environment = EnvironmentProvider(config, RepositoryModuleFactory.newInstance(), regions,
                UrlFactory.newInstance(powerUser), LocaleFactory.newInstance(DefaultPreferences(app)), EnvironmentFactory.createAllTypes(), session)
            // Blocks until the market settings have been fetched, so the links are known before
            // the view model reads them.
            runBlocking { environment.refreshEnvironment() }

            val opened = mutableListOf<UriArgs.Args>()
            // Records each request in order and returns a Route whose every call returns false, so
            // nothing is actually opened.
            val customTabs = object : UriArgs {
                override fun create(args: UriArgs.Args): Route {
                    opened += args
                    return Proxy.newProxyInstance(Route::class.java.classLoader, arrayOf(Route::class.java)) { _, _, _ -> false } as Route
                }
            }
            val viewModel = LegalViewModelFactory.newInstance(AppFactory.newInstance(app, environment, config, regions), customTabs, SavedStateHandle())

            // Exactly two items, terms first and then privacy.
            assertEquals(listOf(ItemId.TERMS_AND_CONDITIONS, ItemId.PRIVACY_POLICY), viewModel.state.value.items.map { it.id })
            viewModel.dispatchEvent(LegalViewModel.Event.OnItemClicked(ItemId.TERMS_AND_CONDITIONS))
            viewModel.dispatchEvent(LegalViewModel.Event.OnItemClicked(ItemId.PRIVACY_POLICY))
            // The clicks are handled by main-looper work, so nothing is recorded until the looper
            // is idled.
            shadowOf(Looper.getMainLooper()).idle()

            // Each link is the server base URL plus the page path, tagged with its own tracking
            // screen, and recorded in click order.
            assertEquals(
                listOf(UriArgs.Args(server.baseUrl + "info/terms", TrackingScreen.TERMS_OF_USE), UriArgs.Args(server.baseUrl + "info/privacy", TrackingScreen.PRIVACY_POLICY)),
                opened,
            )
        }
    }
}
