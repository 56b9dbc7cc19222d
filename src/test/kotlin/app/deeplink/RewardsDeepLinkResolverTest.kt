/*
 * Resolves referral links through RewardsDeepLinkResolver, built from the app's real environment,
 * rewards manager, URL handler and login scheduler. A session proxy reports the signed-in state,
 * and a DataLoader turns on only the Rewards flag. routeFor wires all of this per call, starts an
 * activity whose intent names a referrer, handles the link and requires the route stream to have
 * completed. Tests compare only the simple class names of the routes sent.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.activity.ActivityActionViewModel
import app.activity.FragmentHolderIntentFactory
import app.config.LocalConfigStorage
import app.config.PowerUserIdProvider
import app.config.RemoteConfigStorage
import app.config2.DataLoader
import app.coroutine.HtgCoroutineScope
import app.coroutine.JobHolder
import app.coroutines.IoCoroutineDispatcher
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
import app.errors.ThrowableHandler
import app.network.NetworkModule
import app.rewards.compose.VouchersDestinationFactory
import app.state.AppPersistentState
import app.storage.DefaultPreferences
import app.storage.UserSettings
import app.tracking2.AppTracker
import auth.afterlogin.AfterLoginActionScheduler
import com.teldevo.sdk.model.db.DatabaseDriverInitializer
import com.teldevo.sdk.model.platform.UserAgentInitializer
import com.teldevo.sdk.model.platform.VersionInitializer
import com.teldevo.sdk.model.platform.InstallIdInitializer
import com.teldevo.sdk.model.platform.DeviceInitializer
import auth.afterlogin.LoginGate
import core.ActivityRef
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rewards.RewardsFacadeFactory
import rewards.RewardsManager
import rewards.RewardsUrlHandler

/**
 * Claim a referral: a referral link opened on a fresh install with Rewards on is claimed
 * and ends the deep-link route: a signed-out user is asked to sign up (the vouchers screen waits
 * for the login), a signed-in one goes straight to the vouchers. The resolver is wired as
 * FragmentInjectorModule wires it; only the session and the remote flags stand in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardsDeepLinkResolverTest {

    class Ref : ActivityRef()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Both isSignedIn and isLoggedIn return the given state. observeChanges never emits, other
     * String methods return empty, other Boolean ones return false and the rest return null.
     */
    private fun session(signedIn: Boolean) = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, method, _ ->
        when {
            method.name == "isSignedIn" || method.name == "isLoggedIn" -> signedIn
            method.name == "observeChanges" -> Observable.never<Any>()
            method.returnType == String::class.java -> ""
            method.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as UserSession

    /** The route the resolver sends for [link], which must end the route stream. */
    private fun routeFor(link: String, signedIn: Boolean): List<Any> {
        val session = session(signedIn)
        // Only the Rewards flag is on, and every other flag reads false.
        val remoteConfig = object : DataLoader {
            override fun load(flag: FeatureFlag): Any = flag == FeatureFlag.Rewards
        }
        // One scope is shared by the rewards manager, the URL handler and the login scheduler.
        val scope = HtgCoroutineScope(JobHolder(), IoCoroutineDispatcher())
        // The app start's SDK initializers (database, device, user agent...) that the cached settings need.
        listOf(DatabaseDriverInitializer(), DeviceInitializer(), InstallIdInitializer(), UserAgentInitializer(), VersionInitializer()).forEach { it.create(app) }
        val urlTransformer = DatabaseFactory.newInstance(app)
        val powerUser = PowerUserCookies.create(PowerUserIdProvider(RemoteConfigStorage(urlTransformer, LocalConfigStorage(app, urlTransformer))), false)
        val environment = EnvironmentProvider(AppConfig(app), RepositoryModuleFactory.newInstance(), ApiFactory.newInstance(UserSettings(app)),
            UrlFactory.newInstance(powerUser), LocaleFactory.newInstance(DefaultPreferences(app)), EnvironmentFactory.createAllTypes(), session)
        // Every ThrowableHandler call returns null, so reported errors have no effect.
        val errors = Proxy.newProxyInstance(ThrowableHandler::class.java.classLoader, arrayOf(ThrowableHandler::class.java)) { _, _, _ -> null } as ThrowableHandler
        val resolver = RewardsDeepLinkResolver(
            AppTracker(DefaultPreferences(app), NetworkModule().provideJson()), session,
            RewardsUrlHandler(RewardsManager(environment, session, scope, remoteConfig, RewardsFacadeFactory(environment, session)), errors, scope),
            remoteConfig, AppPersistentState(app), VouchersDestinationFactory(FragmentHolderIntentFactory()),
            AfterLoginActionScheduler(LoginGate(session), scope), ActivityActionViewModel(),
        )
        // The referrer extra gives the activity an android-app referrer URI.
        val activity = Robolectric.buildActivity(Ref::class.java,
            Intent().putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.example.mail"))).get()
        val routes = ReplaySubject.create<Any>()
        // handle suspends and runBlocking waits for it, so the stream is checked only after
        // handling ends.
        runBlocking { resolver.handle(activity, Uri.parse(link), null, routes) }
        // Every referral here must end the route stream rather than leave it open.
        assertTrue(routes.hasComplete())
        return routes.values.toList()
    }

    @Test
    fun signedOutUserIsAskedToSignUpForTheReferral() {
        val routes = routeFor("referral://app?uref=ann123", signedIn = false)
        // Signed out, exactly one route is sent: the sign-up dialog.
        assertEquals(listOf("ShowSignUpInfoDialog"), routes.map { it.javaClass.simpleName })
    }

    @Test
    fun signedInUserGoesStraightToTheVouchers() {
        // Uses host web instead of app with the same uref parameter. Signed in, the single route
        // is the vouchers destination.
        val routes = routeFor("referral://web?uref=ann123", signedIn = true)
        assertEquals(listOf("VouchersDestination"), routes.map { it.javaClass.simpleName })
    }
}
