/*
 * Wires a full BookingTypeResolver with a real CheckoutProvider and EnvironmentProvider stack and
 * resolves a single inquiry click-out. Only the feature flags, the inquiry form service and the
 * user session are replaced. resolve rebuilds everything on each call, so the cases share no
 * state. Each case chooses only whether the flag is on and which field type the form's second
 * field has.
 */
package app.details2

import android.net.Uri
import app.checkout3.CheckoutProvider
import app.config.LocalConfigStorage
import app.config.PowerUserIdProvider
import app.config.RemoteConfigStorage
import app.config2.DataLoader
import app.coroutines.IoCoroutineDispatcher
import app.debugutil.FeatureFlag
import app.di.ApiFactory
import app.di.AppConfig
import app.di.DatabaseFactory
import app.di.EnvironmentFactory
import app.di.EnvironmentProvider
import app.di.LocaleFactory
import app.di.PowerUserCookies
import app.di.PowerUserValue
import app.di.RepositoryModuleFactory
import app.di.UrlFactory
import app.di.UserSession
import app.inquiry.InquiryService
import app.inquiry.OnsiteInquiryRepository
import app.storage.DefaultPreferences
import app.storage.UserSettings
import com.google.gson.Gson
import com.teldevo.data.models.OnsiteInquiryFormResult
import com.teldevo.sdk.model.db.DatabaseDriverInitializer
import com.teldevo.sdk.model.platform.DeviceInitializer
import com.teldevo.sdk.model.platform.InstallIdInitializer
import com.teldevo.sdk.model.platform.UserAgentInitializer
import com.teldevo.sdk.model.platform.VersionInitializer
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.ProviderOffer
import com.teldevo.shared.common.search.SearchParamsBuilder
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The book button's click-out goes to the on-site inquiry for an inquiry offer while
 * OnSiteInquiry is on and its form has only fields the app can fill; else to the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingTypeResolverTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun resolve(inquiryOn: Boolean, formJson: String): ClickOutResult {
        // Only OnSiteInquiry can ever be true, and only when inquiryOn is set. Every other flag
        // reads false.
        val flags = DataLoader { flag -> flag == FeatureFlag.OnSiteInquiry && inquiryOn }
        // Every call on the inquiry service answers with the given JSON, parsed by Gson into an
        // OnsiteInquiryFormResult.
        val forms = Proxy.newProxyInstance(InquiryService::class.java.classLoader, arrayOf(InquiryService::class.java)) { _, _, _ ->
            Single.just(Gson().fromJson(formJson, OnsiteInquiryFormResult::class.java))
        } as InquiryService
        // Every call on the session proxy returns null.
        val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, _, _ -> null } as UserSession
        // The platform initializers run against the Robolectric application before any of the
        // factories below are created.
        listOf(DatabaseDriverInitializer(), DeviceInitializer(), InstallIdInitializer(), UserAgentInitializer(), VersionInitializer()).forEach { it.create(app) }
        val urls = DatabaseFactory.newInstance(app)
        // The power-user cookie provider reads remote config layered over local config storage.
        // Both are built on the database instance above.
        val powerUser = PowerUserCookies.create(PowerUserIdProvider(RemoteConfigStorage(urls, LocalConfigStorage(app, urls))), false)
        val environment = EnvironmentProvider(AppConfig(app), RepositoryModuleFactory.newInstance(), ApiFactory.newInstance(UserSettings(app)),
            UrlFactory.newInstance(powerUser), LocaleFactory.newInstance(DefaultPreferences(app)), EnvironmentFactory.createAllTypes(), session)
        val resolver = BookingTypeResolver(flags, OnsiteInquiryRepository(forms),
            CheckoutProvider(environment, IoCoroutineDispatcher(), flags, PowerUserValue(powerUser)))
        // The click-out holds a provider offer whose bookingType is "inquiry", which is the only
        // kind of offer these three cases cover.
        val info = ClickOutInfo(Offer(id = "h-berlin-2"), Uri.parse("https://host.example/inquiry"),
            params = SearchParamsBuilder.forLocation("56a734605eeb5"),
            providerOffer = ProviderOffer("h-berlin-2-kiez-host", providerName = "Kiez", bookingType = "inquiry"))
        return runBlocking { resolver.resolve(info) }
    }

    /**
     * Builds a form with a required email input and a required size field whose type is the
     * argument. checkBox and slider are the only values the test passes.
     */
    private fun form(type: String) =
        """{"content":{"form":{"fields":{"email":{"fieldName":"email","type":"input","isRequired":true},"size":{"fieldName":"size","type":"$type","isRequired":true}}}}}"""

    @Test
    fun inquiryOfferOpensTheInquiryOnlyWithAFormTheAppCanFill() {
        // checkBox counts as fillable and slider does not. The third case keeps the fillable form
        // but turns the flag off, so the flag alone sends it to the browser.
        assertEquals(ClickOutResult.INQUIRY, resolve(true, form("checkBox")))
        assertEquals(ClickOutResult.INQUIRY_FALLBACK, resolve(true, form("slider")))
        assertEquals(ClickOutResult.IN_APP_BROWSER, resolve(false, form("checkBox")))
    }
}
