package app.inquiry

import android.content.Context
import app.di.AppConfig
import app.network.NetworkModule
import com.teldevo.shared.common.errors.exceptions.webservices.WsErrorException
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.stub.StubServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 28: the on-site inquiry loads its provider offer's form (BookingApi.getInquiryForm) and sends
 * the filled one (submitInquiry); a send the backend turns down (code other than "200") fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnsiteInquiryRepositoryTest {
    @Test
    fun loadsTheFormAndSendsTheInquiry() {
        StubServer().start().use { server ->
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
                .putString("cfg_web_service_base_url", server.baseUrl).commit()
            val network = NetworkModule()
            val inquiry = OnsiteInquiryRepository(InquiryRepository(network.provideBookingApi(
                network.provideGsonRetrofit(AppConfig(context), OkHttpClient(), network.provideGson()))))

            val form = inquiry.refresh("h-berlin-2-kiez-host", SearchParamsBuilder.forLocation("56a734605eeb5")).blockingGet().content!!.form!!
            assertEquals("Kiez Apartments Kreuzberg", form.title)
            assertEquals(4, form.findFieldByKey("persons")!!.options!!.size)

            val values = mapOf("offerId" to "h-berlin-2-kiez-host", "firstName" to "Ada", "lastName" to "L", "persons" to "2")
            val refused = runCatching { inquiry.submit("Kiez Apartments (host)", values).blockingGet() }.exceptionOrNull()
            assertTrue(refused.toString(), refused?.cause is WsErrorException)
            val sent = inquiry.submit("Kiez Apartments (host)", values + ("email" to "ada@example.org")).blockingGet()
            assertEquals("INQ-000001", sent.data!!.offerId)
            assertEquals("ada@example.org", server.sentInquiries.getValue("INQ-000001")["email"])
        }
    }
}
