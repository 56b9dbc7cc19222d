/*
 * Exercises the rewards repositories on Robolectric against a stub server. signedIn logs a user in
 * through the stub's emailed link and builds the session and environment that every test hands to
 * a repository factory. refusal turns a UserError into its BookingErrorCode, so refusals compare
 * with assertEquals. The voucher and referral tests change state through the repository and read
 * it back with getState. The custom-voucher test plants that repository in a RewardsManager to
 * build the redeem form's state, and the fortune test checks that a second repository cannot pick
 * again.
 */
package com.teldevo.rewards

import app.account.Country
import app.config.LocalConfigStorage
import app.config.PowerUserIdProvider
import app.config.RemoteConfigStorage
import app.coroutine.HtgCoroutineScope
import app.coroutine.JobHolder
import app.coroutines.IoCoroutineDispatcher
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
import app.storage.DefaultPreferences
import app.storage.UserSettings
import com.teldevo.feature.rewards.redeem.RedeemVoucherStateHelper
import com.teldevo.sdk.model.db.DatabaseDriverInitializer
import com.teldevo.sdk.model.platform.DeviceInitializer
import com.teldevo.sdk.model.platform.InstallIdInitializer
import com.teldevo.sdk.model.platform.UserAgentInitializer
import com.teldevo.sdk.model.platform.VersionInitializer
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import rewards.RewardsFacadeFactory
import rewards.RewardsManager
import app.account.VoucherApiDefault
import app.account.VoucherRedeemInput
import app.account.VoucherStatus
import app.booking.error.BookingErrorCode
import app.data2.AuthToken
import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.environment2.Environment
import app.environment2.SessionEnvironmentProvider
import app.environment2.StateHolder
import app.environment3.EnvironmentSessionInput
import app.environment3.SessionSource
import app.reward.RewardRepositoryFactory
import app.reward.RewardsState
import app.reward.RewardsUser
import app.reward.VoucherOrders
import app.data.EmptyParcelable
import app.data.FortuneState
import app.data.FortuneVoucherRepositoryFactory
import app.data.VoucherState
import com.teldevo.sdk.model.facade.fortune.FortuneError
import app.settings.AbValueCollection
import app.settings.ClickIdLengthCollection
import app.settings.CookieCollection
import app.settings.Currency
import app.settings.Identifier
import app.settings.Language
import app.settings.RemoteSettingCollection
import app.settings.Settings
import app.settings.UrlCollection
import com.teldevo.sdk.model.user.UserError
import com.teldevo.stub.StubServer
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import network.ComponentHolderA
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Redeeming a voucher, as RedeemVoucherViewModel drives the rewards repository against the stub server, signed in by
 * the mailed link: the vouchers with their eligible bookings and the redeem form's countries load, a wrong IBAN is refused
 * as redeemInvalidIban, the redemption goes through (the voucher then waits for payment), and the used code is refused
 * as redeemCodeAlreadyUsed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedeemVoucherTest {

    /**
     * Runs the suspending call to completion and returns null when it succeeds, or the refusal's
     * code when it throws a UserError. Any other exception propagates and fails the test. A
     * subcategory that is not a BookingErrorCode fails the cast.
     */
    private fun refusal(block: suspend () -> Unit): BookingErrorCode? = try {
        // The trailing null is the expression's value only when block returned normally.
        runBlocking { block() }; null
    } catch (e: UserError) {
        e.subcategory as BookingErrorCode
    }

    /** The app's session client and environment of Anna, signed in by the link the stub server mailed her. */
    private fun signedIn(server: StubServer): SessionEnvironmentProvider {
        val email = "anna.berg@example.com"
        // Asks the stub to send a sign-in link to the address. The response is closed unread
        // because only the mailed link matters.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "account/auth/email")
            .post(FormBody.Builder().add("email", email).build()).build()).execute().close()
        // Opening the link returns the callback body that carries the auth token. The !! fails the
        // test if the stub sent no link to this address.
        val callback = OkHttpClient().newCall(Request.Builder().url(server.lastLinkTo(email)!!).build()).execute().use { it.body!!.string() }
        // Takes the first quoted value after "X-Auth-Token" in the callback body. For a body
        // containing "X-Auth-Token":"abc", groupValues[1] is abc.
        val token = Regex("\"X-Auth-Token\":\"([^\"]+)\"").find(callback)!!.groupValues[1]
        // The session's HTTP client gets each request's base URL and token from this snapshot, so
        // its calls go to the stub as the signed-in user.
        val session = ComponentHolderA(object : SessionSource {
            override suspend fun getConfigSnapshot() =
                EnvironmentSessionInput(UrlString(server.baseUrl), AuthToken(token), UserAgent("test"), null, null, emptyList<Any>())
        }, OkHttp.create())
        // Every non-null URL slot of the settings points at the stub, so whichever of them a
        // repository uses reaches the same server.
        val url = UrlString(server.baseUrl)
        val settings = Settings(
            urls = UrlCollection(url, url, url, url, url, url, null, null, null, null, null, null),
            country = app.settings.Country("Deutschland", Locale2("de", "DE"), Identifier("de"), "example.test"),
            language = Language("Deutsch", Locale2("de", "DE")),
            currency = Currency("EUR", "EUR"),
            clickIdLengths = ClickIdLengthCollection(0, emptyMap()),
            abValues = AbValueCollection(emptyList()),
            remoteSettings = RemoteSettingCollection(emptyMap()),
            cookies = CookieCollection(0L, emptyMap())
        )
        // Pairs the session with a fixed environment state that carries the same token as the
        // snapshot. Repositories built from this provider therefore agree with the session on who
        // is signed in.
        val environment = SessionEnvironmentProvider(session, object : StateHolder {
            override val state = Environment(UserAgent("test"), settings, emptySet(), emptySet(), AuthToken(token), false)
        })
        return environment
    }

    @Test
    fun voucherIsRedeemedOnAnEligibleBookingOnceOnly() {
        StubServer().start().use { server ->
            val email = "anna.berg@example.com"
            val environment = signedIn(server)
            val session = environment.session
            // The repository is bound to the user id u1000452. The referral test below claims with
            // this same id to trigger the self-referral refusal.
            val rewards = RewardRepositoryFactory(RewardsUser("u1000452"), environment).create()
            // Both loads finish before the state is read. The assertions below need the vouchers,
            // their orders and the form's countries.
            runBlocking { rewards.refresh(); rewards.refreshOrders() }

            // The cast fails the test if loading left the state in anything other than Data.
            val data = rewards.getState() as RewardsState.Data
            assertTrue(Country("DE", "Deutschland") in data.countries)
            // single() also checks that the user has exactly one voucher.
            val voucher = data.vouchers.single() as VoucherOrders.UserVoucherOrders
            // Both confirmed bookings of at least the voucher's minimum qualify, the newest check-in first.
            assertEquals(listOf("KZ-58211", "TP-77310"), voucher.orders.map { it.providerBookingId })
            // KZ-58211 is the newest check-in, as the list above shows.
            val order = voucher.orders.first()
            // The booking's user details are prefilled, so only the IBAN needs changing for a
            // payout.
            assertEquals("Jungfernstieg 7", order.orderUser.address)

            // copy keeps the prefilled name and address and replaces only the IBAN with one the
            // backend rejects.
            runBlocking { rewards.selectPaymentMethod(order.orderUser.copy(iban = "DE00 1234 5678 9012 3456 78")) }
            assertEquals(BookingErrorCode.redeemInvalidIban, refusal { rewards.submitPayoutDetails(voucher.voucherCode, order.providerBookingId) })

            // An IBAN the backend accepts, reused below in the hand-built second redemption.
            val iban = "DE89 3704 0044 0532 0130 00"
            runBlocking { rewards.selectPaymentMethod(order.orderUser.copy(iban = iban)) }
            // Same booking and code with the accepted IBAN. null means submitPayoutDetails raised
            // no UserError.
            assertEquals(null, refusal { rewards.submitPayoutDetails(voucher.voucherCode, order.providerBookingId) })
            // The state is read again because the submit changes the voucher's status.
            val redeemed = (rewards.getState() as RewardsState.Data).vouchers.single() as VoucherOrders.UserVoucherOrders
            assertEquals(VoucherStatus.WAITING_FOR_PAYMENT, redeemed.voucher.status)

            // Targets TP-77310, the other eligible booking, so the refusal can come only from the
            // code having been used.
            val again = VoucherRedeemInput(voucher.voucherCode, "TP-77310", email, "Anna", "Berg", "Jungfernstieg 7", "20095", "Hamburg", "DE", iban)
            // Calls the voucher API directly with the session, bypassing the repository, and
            // expects the backend to reject the reused code.
            assertEquals(BookingErrorCode.redeemCodeAlreadyUsed, refusal { VoucherApiDefault().redeemVoucher(again, session) })
        }
    }

    /**
     * Claiming a referral: the referral link's claim creates the referrer group's voucher; the backend's refusals
     * reach the app as the codes RewardsUrlHandler passes over quietly.
     */
    @Test
    fun referralClaimAddsAVoucherAndRefusalsKeepTheirCodes() {
        StubServer().start().use { server ->
            val rewards = RewardRepositoryFactory(RewardsUser("u1000452"), signedIn(server)).create()
            // Claims the referral of another user, u1000977.
            runBlocking { rewards.claimFromUrl(UrlString("referral://app?uref=u1000977")) }
            val groups = (rewards.getState() as RewardsState.Data).vouchers
                .map { (it as VoucherOrders.UserVoucherOrders).voucher.groupName.value }
            // After the claim the user holds two vouchers, one per group, in this order.
            assertEquals(listOf("app_referee", "app_referrer"), groups)

            // Repeating the same claim is refused because a voucher of that group already exists.
            assertEquals(BookingErrorCode.voucherWithGroupNameAlreadyExists, refusal { rewards.claimFromUrl(UrlString("referral://app?uref=u1000977")) })
            // A link whose uref is the user's own id is refused, and the web host gives the same
            // code as the app one.
            assertEquals(BookingErrorCode.urefAndUrefRefereeMustBeDifferent, refusal { rewards.claimFromUrl(UrlString("referral://web?uref=u1000452")) })
        }
    }

    /**
     * A custom voucher's form (opened without a code) offers the bookings of the referral entry that
     * the typed code takes, as RedeemVoucherViewModel builds its state from the rewards manager.
     */
    @Test
    fun customVoucherFormOffersTheReferralEntrysBookings() {
        StubServer().start().use { server ->
            val rewards = RewardRepositoryFactory(RewardsUser("u1000452"), signedIn(server)).create()
            // Loads vouchers and orders first, then selects the typed code FRIEND10.
            runBlocking { rewards.refresh(); rewards.refreshOrders(); rewards.selectVoucher("FRIEND10") }
            val app = RuntimeEnvironment.getApplication()
            val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, method, _ ->
                if (method.name == "observeChanges") Observable.never<Any>() else null
            } as UserSession
            // Each platform initializer runs against the test application before the factories
            // below are built from it.
            listOf(DatabaseDriverInitializer(), DeviceInitializer(), InstallIdInitializer(), UserAgentInitializer(), VersionInitializer()).forEach { it.create(app) }
            val urls = DatabaseFactory.newInstance(app)
            val powerUser = PowerUserCookies.create(PowerUserIdProvider(RemoteConfigStorage(urls, LocalConfigStorage(app, urls))), false)
            val environment = EnvironmentProvider(AppConfig(app), RepositoryModuleFactory.newInstance(), ApiFactory.newInstance(UserSettings(app)),
                UrlFactory.newInstance(powerUser), LocaleFactory.newInstance(DefaultPreferences(app)), EnvironmentFactory.createAllTypes(), session)
            // This manager builds its own facade from the factory. The next line swaps that facade
            // for the repository loaded above.
            val manager = RewardsManager(environment, session, HtgCoroutineScope(JobHolder(), IoCoroutineDispatcher()), { false }, RewardsFacadeFactory(environment, session))
            // Overwrites the private facade field after construction, so the manager reads the
            // state FRIEND10 selected above. The swap must come before buildState.
            RewardsManager::class.java.getDeclaredField("facade").apply { isAccessible = true }.set(manager, rewards)

            // An empty code with isCustomVoucher true, matching a form opened without a code.
            val state = RedeemVoucherStateHelper().buildState(manager, "", isCustomVoucher = true)
            // The form offers the same two bookings that the first test found eligible.
            assertEquals(listOf("KZ-58211", "TP-77310"), state.availableOrders.map { it.providerBookingId })
            // The form's code stays empty even though FRIEND10 is selected in the repository.
            assertEquals("", state.voucherCode)
        }
    }

    /** The fortune wheel against the stub: the wheel's prizes load, one spin picks a prize, a second is already picked. */
    @Test
    fun fortuneWheelSpinsOnce() {
        StubServer().start().use { server ->
            val environment = signedIn(server)
            val wheel = FortuneVoucherRepositoryFactory(EmptyParcelable(), environment).createRepository()
            // pickVoucher runs only after fetchData has loaded the wheel's prizes.
            runBlocking { wheel.fetchData(); wheel.pickVoucher() }
            val loaded = wheel.voucherState as VoucherState.Loaded
            assertEquals(6, loaded.availableVouchers.size)
            // The pick is one of the loaded prizes.
            assertTrue(loaded.pickedVoucher in loaded.availableVouchers)

            // A fresh repository on the same environment keeps no pick in memory, so the refusal
            // below comes from the server.
            val again = FortuneVoucherRepositoryFactory(EmptyParcelable(), environment).createRepository()
            runBlocking { again.fetchData() }
            // Holds the FortuneError, or null if the pick went through. A null then fails the
            // assertion because its subcategory is null too.
            val thrown = try { runBlocking { again.pickVoucher() }; null } catch (e: FortuneError) { e }
            assertEquals(FortuneState.ALREADY_PICKED, thrown?.subcategory)
        }
    }
}
