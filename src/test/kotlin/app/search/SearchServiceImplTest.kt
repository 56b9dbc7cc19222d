package app.search

import android.os.Looper
import app.config2.DataLoader
import app.di.AppConfig
import app.format.EnvironmentSettings
import app.network.NetworkModule
import com.teldevo.shared.common.model.OfferStatus
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.search.SearchService
import com.teldevo.stub.StubServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** FIM's search service (SearchServiceImpl on search.SearchRepository, SdkSearch off) against the stub server. */
internal fun stubSearchService(server: StubServer): SearchServiceImpl {
    val context = RuntimeEnvironment.getApplication()
    context.getSharedPreferences("local_config_provider", 0).edit()
        .putString("cfg_web_service_base_url", server.baseUrl).commit()
    val network = NetworkModule()
    val api = network.provideApiService(network.provideGsonRetrofit(AppConfig(context), OkHttpClient(), network.provideGson()))
    // The poll reads the environment's language; neither the build flags nor the SDK feed factory (SdkSearch is off) is reached.
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    val sdkFeeds = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, app.offers.SearchFeedFactory::class.java)
    return SearchServiceImpl(search.SearchRepository(api, Proxy.newProxyInstance(EnvironmentSettings::class.java.classLoader, arrayOf(EnvironmentSettings::class.java)) { _, m, _ ->
        if (m.name == "getLanguage") "en_US" else throw UnsupportedOperationException(m.name)
    } as EnvironmentSettings), sdkFeeds as app.offers.SearchFeedFactory, DataLoader { false }, unused())
}

private inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

/** The search's first result with every page loaded (the search runs on its own executors). */
internal fun SearchService.awaitAllLoaded(): SearchFeedResult {
    val observer = results.test()
    val visited = mutableSetOf<SearchFeedIndex>()
    repeat(150) {
        // a copy by index: the search's threads add to the observer's list while this reads it
        val values = observer.values().let { v -> List(observer.valueCount()) { v[it] } }
        values.firstOrNull { it.isAllLoaded }?.let { return it }
        // the list visits the offers it shows (once a live search has delivered, the rest load on visits)
        values.lastOrNull()?.sections?.flatMap { s -> s.offers.map { SearchFeedIndex(s.sectionId, it.offerId) } }
            ?.filter(visited::add)?.forEach(::visit)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
    throw AssertionError("no complete result; errors: ${observer.errors()}")
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchServiceImplTest {

    @Test
    fun aLocationsSearchLoadsItsOffersAndFilters() {
        StubServer().start().use { server ->
            val service = stubSearchService(server)
            service.setSearchParams(SearchParamsBuilder.forLocation("56a734605eeb5"))

            val section = service.awaitAllLoaded().sections.first()
            // the search's offers, completed by /api/v2/searchdetails
            assertEquals(5, section.offers.count { it.status == OfferStatus.LOADED && it.offer != null })
            assertEquals(true, section.offers.any { it.offer!!.title == "Hotel Spreeblick" })
            // the filters that came with the results are the service's filters
            assertEquals("56a734605eeb5", service.filters!!.locationId)
            assertEquals("Offers are sorted by price, rating and distance.", section.descriptor.legalInfo!!.description)
        }
    }
}
