/*
 * Runs ExternalVoucherHandler against a stub server, with the app's real environment, database and
 * tracker, so the voucher record it writes can be read back from the database. The test first
 * handles the claim link with the flag off and checks that nothing is stored. It then handles the
 * link with the flag on and checks that the record is eligible and has no code. Finally it fetches
 * the assigned voucher signed out, signs in through the stub's email link flow, refreshes the
 * environment and fetches again, expecting the code stored on the same record.
 */
package app.deeplink

import android.net.Uri
import app.banner.AssignedVoucherRepository
import app.banner.ExternalVoucherFacadeFactory
import app.config.LocalConfigStorage
import app.config.PowerUserIdProvider
import app.config.RemoteConfigStorage
import app.config2.DataLoader
import app.data2.AuthToken
import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.database2.GlobalHolder
import app.debugutil.FeatureFlag
import app.di.ApiFactory
import app.di.AppConfig
import app.di.DatabaseFactory
import app.di.EnvironmentFactory
import app.di.EnvironmentProvider
import app.di.LocaleFactory
import app.di.PowerUserCookies
import app.di.RepositoryModuleFactory
import app.di.UrlFactory
import app.di.UserSession
import app.network.NetworkModule
import app.storage.DefaultPreferences
import app.storage.UserSettings
import app.tracking2.AppTracker
import com.teldevo.sdk.model.db.DatabaseDriverInitializer
import com.teldevo.sdk.model.platform.DeviceInitializer
import com.teldevo.sdk.model.platform.InstallIdInitializer
import com.teldevo.sdk.model.platform.UserAgentInitializer
import com.teldevo.sdk.model.platform.VersionInitializer
import com.teldevo.stub.StubServer
import core.ActivityRef
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Claim a partner voucher (flag KomootVoucher): the partner's claim link through ExternalVoucherHandler, wired
 * as FragmentInjectorModule wires it, marks the Komoot voucher eligible in TblExternalVoucher; once signed in, the
 * voucher's fetch (the banner's tap) gets the user's code from the stub server and stores it with the record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExternalVoucherHandlerTest {

    class Ref : ActivityRef()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Closes and clears the shared database driver after each test, so the next run opens a new
     * one.
     */
    @After
    fun closeDriver() {
        GlobalHolder.getSharedInstance()?.close()
        GlobalHolder.setSharedInstance(null)
    }

    /**
     * observeChanges never emits, String methods return empty, Boolean methods return false and
     * every other call returns null.
     */
    private val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, method, _ ->
        when {
            method.name == "observeChanges" -> Observable.never<Any>()
            method.returnType == String::class.java -> ""
            method.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as UserSession

    /**
     * Reads the record keyed by the partner id, or null when none was written.
     */
    private fun storedVoucher() =
        DatabaseHolder(DatabaseProvider.getDriver()).database.externalVoucherQueries.get("komoot").executeAsOneOrNull()

    /**
     * Posts the email to the stub's auth endpoint, follows the link the stub recorded for that
     * address, and takes the auth token out of the callback body with a regex.
     */
    private fun signIn(server: StubServer, email: String): String {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "account/auth/email")
            .post(FormBody.Builder().add("email", email).build()).build()).execute().close()
        val callback = OkHttpClient().newCall(Request.Builder().url(server.lastLinkTo(email)!!).build()).execute().use { it.body!!.string() }
        return Regex("\"X-Auth-Token\":\"([^\"]+)\"").find(callback)!!.groupValues[1]
    }

    @Test
    fun claimLinkStoresTheVoucherAndTheSignedInFetchStoresItsCode() = runBlocking {
        StubServer().start().use { server ->
            app.getSharedPreferences("local_config_provider", 0).edit().putString("cfg_web_service_base_url", server.baseUrl).commit()
            // Runs the SDK initializers against the application before any factory below is built.
            listOf(DatabaseDriverInitializer(), DeviceInitializer(), InstallIdInitializer(), UserAgentInitializer(), VersionInitializer()).forEach { it.create(app) }
            val urlTransformer = DatabaseFactory.newInstance(app)
            val powerUser = PowerUserCookies.create(PowerUserIdProvider(RemoteConfigStorage(urlTransformer, LocalConfigStorage(app, urlTransformer))), false)
            val environment = EnvironmentProvider(AppConfig(app), RepositoryModuleFactory.newInstance(), ApiFactory.newInstance(UserSettings(app)),
                UrlFactory.newInstance(powerUser), LocaleFactory.newInstance(DefaultPreferences(app)), EnvironmentFactory.createAllTypes(), session)
            // Builds the environment once up front. It is refreshed again after sign-in to pick up
            // the token.
            environment.refreshEnvironment()
            val tracker = AppTracker(DefaultPreferences(app), NetworkModule().provideJson())
            val activity = Robolectric.buildActivity(Ref::class.java).get()
            val link = Uri.parse("app://externalvoucher/komoot")

            // With the flag off the link goes on down the chain and nothing is stored.
            val off = ExternalVoucherHandler(tracker, object : DataLoader { override fun load(flag: FeatureFlag): Any = false },
                AssignedVoucherRepository(ExternalVoucherFacadeFactory(environment)))
            // UnresolvedDeepLinkResolver is the next and last step of the chain.
            off.setNext(UnresolvedDeepLinkResolver(tracker))
            off.handle(activity, link, null, ReplaySubject.create())
            assertNull(storedVoucher())

            val vouchers = AssignedVoucherRepository(ExternalVoucherFacadeFactory(environment))
            // This loader answers true only for the voucher flag, so the handler now claims the
            // link.
            val handler = ExternalVoucherHandler(tracker, object : DataLoader { override fun load(flag: FeatureFlag): Any = flag == FeatureFlag.KomootVoucher }, vouchers)
            val routes = ReplaySubject.create<Any>()
            handler.handle(activity, link, null, routes)
            // The route stream has completed once the claim is handled.
            assertTrue(routes.hasComplete())
            // voucherEligible is stored as a Long, with 1 meaning eligible. The code stays null
            // until a signed-in fetch.
            assertEquals(1L, storedVoucher()!!.voucherEligible)
            assertNull(storedVoucher()!!.voucherCode)

            // Signed out, the code can't be fetched; signed in, the stub gives the user a code of the partner.
            assertFalse(vouchers.fetchAssignedVoucher().isVoucherAssigned)
            // setAuthToken leads into refreshEnvironment, which rebuilds the environment with the
            // token, so the next fetch runs signed in.
            environment.requireEnvironment().setAuthToken(AuthToken(signIn(server, "anna.berg@example.com"))).refreshEnvironment()
            val assigned = vouchers.fetchAssignedVoucher()
            assertEquals("https://www.komoot.com/account/gift/?code=KMT-7Q2F-91XA", assigned.voucherUrl)
            // The fetched code is written into the same record the claim link created.
            assertEquals("KMT-7Q2F-91XA", storedVoucher()!!.voucherCode)
        }
    }
}
