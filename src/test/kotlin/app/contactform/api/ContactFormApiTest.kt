/*
 * Points the app's contact-form API at the stub server through the stored base-URL preference and
 * builds it with the app's Retrofit setup. It then fetches the offer's help form at version 4.0.0
 * and checks that subject 6 is offered. Finally it submits a filled form with that subject and an
 * abuse reason, and expects a response without errors.
 */
package app.contactform.api

import android.content.Context
import app.di.AppConfig
import app.network.NetworkModule
import com.teldevo.stub.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Report abuse: with ReportAbuse on (form version 4.0.0) an offer's help form offers the
 * report-abuse subject, and the filled form is sent as the app sends it (its fields, no property).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactFormApiTest {
    @Test
    fun offerFormReportsAbuse() {
        StubServer().start().use { server ->
            val context = RuntimeEnvironment.getApplication()
            // commit() writes synchronously, so the stub URL is already stored when AppConfig is
            // built below.
            context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
                .putString("cfg_web_service_base_url", server.baseUrl).commit()
            val network = NetworkModule()
            val api = ContactFormApiFactory().createApi(network.provideRetrofit(AppConfig(context), OkHttpClient(), network.provideJson()))

            val subjects = runBlocking { api.fetchContactForm("h-berlin-1", "4.0.0") }.content.subjects.map { it.id }
            // The subject list is the assertion message, so a failure shows which ids were
            // offered.
            assertTrue(subjects.toString(), 6 in subjects)
            // The subject "6" is the id checked above, and abuseReason goes along with the other
            // fields.
            val fields = mapOf("subject" to "6", "name" to "Ann", "email" to "ann@example.com", "message" to "Fake photos", "privacy" to "true", "abuseReason" to "content")
            val sent = runBlocking { api.submitContactForm(fields, "4.0.0") }
            assertEquals(false, sent.hasErrors)
        }
    }
}
