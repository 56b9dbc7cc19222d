/*
 * Checks MarketParamInterceptor, built from AdminSettings, by writing the internal-server switch
 * and the market into the default shared preferences. A terminal interceptor records the request
 * it receives. The interceptor is built inside each send, after the preferences were written. Each
 * edit uses commit, so the values are stored before the call.
 */
package eldevia

import android.preference.PreferenceManager
import app.config.AdminSettings
import app.resources.StringResourceIds
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarketParamInterceptorTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The preferences are shared by the tests in the class, so each test writes both values it
     * depends on before sending.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /** Sends [url] through a real OkHttpClient with the interceptor; returns the request that reached the network end. */
    private fun send(url: String): Request {
        // Set by the terminal interceptor during the synchronous execute; the !! at the end fails
        // the test if no request got through.
        var seen: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(MarketParamInterceptor(AdminSettings.create(context, false)))
            .addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return seen!!
    }

    @Test
    fun enabledInternalServerReplacesHostAndAppendsMarketAfterQuery() {
        prefs.edit()
            .putBoolean(context.getString(StringResourceIds.preference_admin_api_internal_server), true)
            .putString(context.getString(StringResourceIds.preference_admin_api_internal_market), "de")
            .commit()

        val url = send("https://www.rentals.example/api/v2/search?q=berlin").url

        // Host, path and query are compared one by one rather than as a whole URL string.
        assertEquals("api.rentals.example", url.host)
        assertEquals("/api/v2/search", url.encodedPath)
        assertEquals("q=berlin&_market=de", url.encodedQuery)
    }

    @Test
    fun switchOffOrEmptyMarketLeavesRequestUnchanged() {
        // Switch off with a market set: the URL stays unchanged.
        prefs.edit()
            .putBoolean(context.getString(StringResourceIds.preference_admin_api_internal_server), false)
            .putString(context.getString(StringResourceIds.preference_admin_api_internal_market), "de")
            .commit()
        assertEquals("https://www.rentals.example/api/v2/search?q=berlin",
            send("https://www.rentals.example/api/v2/search?q=berlin").url.toString())

        // Switch on but an empty market: also unchanged, so both values are needed before anything
        // is rewritten.
        prefs.edit()
            .putBoolean(context.getString(StringResourceIds.preference_admin_api_internal_server), true)
            .putString(context.getString(StringResourceIds.preference_admin_api_internal_market), "")
            .commit()
        assertEquals("https://www.rentals.example/api/v2/search?q=berlin",
            send("https://www.rentals.example/api/v2/search?q=berlin").url.toString())
    }
}
