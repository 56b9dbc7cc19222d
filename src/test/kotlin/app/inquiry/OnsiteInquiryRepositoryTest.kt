/*
 * Holds two tests of the on-site inquiry. The first builds OnsiteInquiryRepository on the app's
 * real BookingApi, pointed at the stub server. It loads the form for a provider offer and checks
 * its title and person options. It then submits twice: without an email, where the stub refuses,
 * and with one, where the stub stores it. The second test builds OnsiteInquiryViewModel from
 * proxies, with an offer loader that fails on its first call and succeeds after that. Restoring
 * the same dates twice must start two loads and end with the loaded offer in state.
 */
package app.inquiry

import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.di.AppConfig
import app.di.UserSession
import app.format.DateFormatters
import app.network.NetworkModule
import app.offers.details.OfferDetailsLoader
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import com.google.gson.Gson
import com.teldevo.data.models.OnsiteInquiryFormResult
import com.teldevo.data.user.FormsDataStore
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.ProviderOffer
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.inquiry.OnsiteInquiryViewModel
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import com.teldevo.shared.common.errors.exceptions.webservices.WsErrorException
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.stub.StubServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The on-site inquiry loads its provider offer's form (BookingApi.getInquiryForm) and sends
 * the filled one (submitInquiry); a send the backend turns down (code other than "200") fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnsiteInquiryRepositoryTest {
    @Test
    fun loadsTheFormAndSendsTheInquiry() {
        StubServer().start().use { server ->
            val context = RuntimeEnvironment.getApplication()
            // The override is committed before AppConfig is built, so the BookingApi's Retrofit
            // base URL is the stub.
            context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
                .putString("cfg_web_service_base_url", server.baseUrl).commit()
            val network = NetworkModule()
            val inquiry = OnsiteInquiryRepository(InquiryRepository(network.provideBookingApi(
                network.provideGsonRetrofit(AppConfig(context), OkHttpClient(), network.provideGson()))))

            // refresh takes the provider offer id and search params. The !! checks fail the test
            // when the result has no content or form.
            val form = inquiry.refresh("h-berlin-2-kiez-host", SearchParamsBuilder.forLocation("56a734605eeb5")).blockingGet().content!!.form!!
            assertEquals("Kiez Apartments Kreuzberg", form.title)
            // The persons field must exist and offer exactly 4 options.
            assertEquals(4, form.findFieldByKey("persons")!!.options!!.size)

            val values = mapOf("offerId" to "h-berlin-2-kiez-host", "firstName" to "Ada", "lastName" to "L", "persons" to "2")
            // These values carry no email. runCatching captures what blockingGet throws, and the
            // assertion below uses its toString as the failure message.
            val refused = runCatching { inquiry.submit("Kiez Apartments (host)", values).blockingGet() }.exceptionOrNull()
            // The thrown error itself need not be a WsErrorException, but its cause must be.
            assertTrue(refused.toString(), refused?.cause is WsErrorException)
            // Adding the email makes the stub accept the inquiry. It answers with offerId
            // INQ-000001 and records the submitted fields under that id.
            val sent = inquiry.submit("Kiez Apartments (host)", values + ("email" to "ada@example.org")).blockingGet()
            assertEquals("INQ-000001", sent.data!!.offerId)
            assertEquals("ada@example.org", server.sentInquiries.getValue("INQ-000001")["email"])
        }
    }

    /** The inquiry's dates reload its offer: a load that fails (e.g. offline) leaves the next date change loading it. */
    @Test
    fun aFailedOfferLoadLeavesTheNextDateChangeLoading() {
        // Builds a proxy of the given interface that passes every call's method name and arguments
        // to answer. Java passes null arguments for methods that take none.
        fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })
        // The sink drops every event. These tracking calls only need to succeed.
        val sink = object : TrackingSink {
            override fun dispatch(tracks: List<app.tracking.attribute.UserAttribute>) = Unit
            override fun setUserId(userId: String) = Unit
            override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) = Unit
        }
        // Every Tracker call returns a builder. Its screen is the first argument when that is a
        // TrackingScreen, and ONSITE_INQUIRY otherwise.
        val tracker = proxy(Tracker::class.java) { _, args ->
            TrackingParams.Builder(sink, InternalEvent.STRUCTURED_EVENT, args?.firstOrNull() as? TrackingScreen ?: TrackingScreen.ONSITE_INQUIRY)
        }
        val form = """{"content":{"form":{"fields":{"email":{"fieldName":"email","type":"input","isRequired":true}}}}}"""
        // Every form request answers with a form that has a single required email field.
        val forms = proxy(InquiryService::class.java) { _, _ -> Single.just(Gson().fromJson(form, OnsiteInquiryFormResult::class.java)) }
        val loaded = Offer(id = "h-berlin-2")
        var loads = 0
        // loads counts the calls. The post-increment sees 0 only on the first call, so the first
        // load fails with IOException("offline") and every later one emits the same loaded offer.
        val offers = proxy(OfferDetailsLoader::class.java) { _, _ ->
            if (loads++ == 0) Observable.error<Offer>(IOException("offline")) else Observable.just(loaded)
        }
        val info = ClickOutInfo(Offer(id = "h-berlin-2"), android.net.Uri.parse("https://host.example/inquiry"),
            params = SearchParamsBuilder.forLocation("56a734605eeb5"),
            providerOffer = ProviderOffer("h-berlin-2-kiez-host", providerName = "Kiez", bookingType = "inquiry"))
        // The session answers null, the form store an empty mutable map, and every date formatter
        // call returns a fresh yyyy-MM-dd format.
        val vm = OnsiteInquiryViewModel(tracker, proxy(UserSession::class.java) { _, _ -> null }, offers,
            OnsiteInquiryRepository(forms), proxy(FormsDataStore::class.java) { _, _ -> mutableMapOf<String, String>() }, info,
            proxy(DateFormatters::class.java) { _, _ -> SimpleDateFormat("yyyy-MM-dd") })
        vm.initialize(null)
        // 24 * 3600 * 1000 = 86,400,000 ms, which is one day.
        val day = 24 * 3600 * 1000L
        // The check-in is 40 * 365 = 14,600 days after the epoch, and the check-out 3 days later,
        // under the date_from and date_to keys.
        val dates = Bundle().apply { putSerializable("date_from", Date(40 * 365 * day)); putSerializable("date_to", Date(40 * 365 * day + 3 * day)) }
        // The same dates are restored twice. Idling after each restore lets that load fail or
        // finish before the next one starts.
        repeat(2) {
            vm.restoreDates(dates)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Two calls prove the failed first load did not stop the second date change from loading.
        assertEquals(2, loads)
        // The state must hold the very offer instance from the second, successful load.
        assertSame(loaded, vm.getInquiryState().offer)
    }
}
