/*
 * Replaces ApiService and EnvironmentSettings with JDK proxies: the API proxy accepts only
 * shortenUrl, records the long URL it is given and answers a fixed short link, and the settings
 * proxy returns a market URL for getMarketUrl. shareOffer runs against them in a Robolectric
 * activity, and the test checks the returned short link, the recorded long URL and the chooser the
 * activity started.
 */
package app.share

import android.app.Activity
import android.content.Intent
import app.format.EnvironmentSettings
import app.network.ApiService
import com.google.gson.Gson
import com.teldevo.data.models.ShortLinkResult
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParamsBuilder
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sharing an offer shortens its market page (rental/{id}) with the search's location and the
 * share campaign, and hands the short link to the system's share chooser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareLinkBuilderTest {
    @Test
    fun offerPageIsShortenedAndShared() {
        var longUrl = ""
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, args ->
            require(m.name == "shortenUrl") { m.name }
            longUrl = args[0] as String
            Single.just(Gson().fromJson("""{"shortUrl":"https://s.example/x1"}""", ShortLinkResult::class.java))
        } as ApiService
        val market = Proxy.newProxyInstance(EnvironmentSettings::class.java.classLoader, arrayOf(EnvironmentSettings::class.java)) { _, m, _ ->
            if (m.name == "getMarketUrl") "https://www.rentals.example/" else null
        } as EnvironmentSettings
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val url = ShareLinkBuilder(market, api).shareOffer(activity, Offer(id = "h-berlin-1"), SearchParamsBuilder.forLocation("56a734605eeb5"),
            "Berlin", ShareLinkBuilder.ShareCampaign.SHARE_FROM_DETAILS).blockingGet()

        assertEquals("https://s.example/x1", url)
        // The long URL is the market URL followed by rental/ and the offer id, then the query.
        assertTrue(longUrl, longUrl.startsWith("https://www.rentals.example/rental/h-berlin-1?"))
        assertTrue(longUrl, "location=56a734605eeb5" in longUrl && "utm_campaign=share_from_details" in longUrl)
        val chooser = shadowOf(activity).nextStartedActivity
        // The started intent is the chooser; the share intent it wraps under EXTRA_INTENT must be
        // ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }
}
