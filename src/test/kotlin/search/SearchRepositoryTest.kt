package search

import app.di.AppConfig
import app.format.EnvironmentSettings
import app.network.ApiService
import app.network.NetworkModule
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.search.read
import com.teldevo.stub.StubServer
import com.teldevo.shared.common.model.AlternativeSearchResult
import com.teldevo.shared.common.model.getAlternativeSearchParams
import com.teldevo.shared.common.search.SearchFiltersParams
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.lifecycle.contract.SearchSession
import com.teldevo.shared.common.search.SearchResult
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.TimeUnit

/** The search service's web calls (FragmentInjectorModule's searchService2Provider) through the app's Retrofit against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchRepositoryTest {
    private val berlin = "56a734605eeb5"

    private fun repository(server: StubServer): SearchRepository {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("local_config_provider", 0).edit()
            .putString("cfg_web_service_base_url", server.baseUrl).commit()
        val network = NetworkModule()
        val api: ApiService = network.provideApiService(
            network.provideGsonRetrofit(AppConfig(context), OkHttpClient(), network.provideGson())
        )
        // The environment is read only by the poll request, for its language.
        val environment = Proxy.newProxyInstance(EnvironmentSettings::class.java.classLoader, arrayOf(EnvironmentSettings::class.java)) { _, method, _ ->
            if (method.name == "getLanguage") "en_US" else throw UnsupportedOperationException(method.name)
        } as EnvironmentSettings
        return SearchRepository(api, environment)
    }

    @Test
    fun filtersOfSearchComeBackAsParamsOfNextSearch() {
        StubServer().start().use { server ->
            val params = SearchParamsBuilder.forLocation(berlin).edit().sortBy("price").toSearchParams()

            val result = repository(server).searchRegions(params).blockingGet()

            // The parsed filters are the search params refresh() reruns: same location, the chosen sort kept.
            val filters = result.filters!!
            assertEquals(berlin, filters.locationId)
            assertEquals("price", filters.getParam(SearchParamsKey.SORT_BY))
            assertEquals(5, result.summary!!.filteredCount)
        }
    }

    @Test
    fun livePollTypesAreTheChosenTypesOnlyNotThePriceType() {
        StubServer().start().use { server ->
            val params = SearchFiltersParams(mapOf("location" to berlin, "maxPricePerNight" to "80", "pricetype" to "total_price", "type[0]" to "hotel"))
            // searchWithFilters sends reader.types as the poll's type field, for the search and for its filters rerun by refresh().
            assertEquals(listOf("hotel"), params.read().types)
            val filters = repository(server).searchRegions(params).blockingGet().filters!!
            assertEquals("total_price", filters.getParam(SearchParamsKey.PRICE_TYPE))
            assertEquals(listOf("hotel"), filters.read().types)
        }
    }

    @Test
    fun liveSearchPollsUntilEveryProviderHasAnswered() {
        StubServer().start().use { server ->
            val repository = repository(server)
            fun day(d: Int) = Date.from(LocalDate.of(2027, 1, d).atStartOfDay(ZoneId.systemDefault()).toInstant())
            val params = SearchParamsBuilder.forLocation(berlin).edit().setConcreteDates(day(16), day(18)).toSearchParams()
            val tokens = (repository.searchNearby(params).blockingGet() as SearchResult).filters!!.liveSearch!!.liveSearchTokens!!

            val session = SearchSession(params, repository, tokens)
            val results = session.results.test()
            session.advance()

            // a result each round, until the offers' second providers have answered too; then the live search ends
            results.awaitTerminalEvent(10, TimeUnit.SECONDS)
            results.assertComplete().assertValueCount(2)
            // the stay meets h-berlin-4's booking and is shorter than h-berlin-2's minimum stay
            assertEquals(listOf("h-berlin-1", "h-berlin-3", "h-berlin-5"), results.values().last().offerPreviews.map { it.id })
            assertEquals(3, results.values().last().summary!!.filteredCount)
        }
    }

    @Test
    fun alternativesOfAFilteredSearchCarryTheSearchWithoutTheFilterInTheirBaseLink() {
        // the settings offer alternative searches (the AlternativeSearch flag): the stub marks them active
        System.setProperty("stub.settings", "app_1638779765108=true")
        StubServer().also { System.clearProperty("stub.settings") }.start().use { server ->
            val params = SearchFiltersParams(mapOf("location" to berlin, "maxPricePerNight" to "80"))

            @Suppress("UNCHECKED_CAST")
            val alternatives = repository(server).searchHotels(params).blockingGet() as List<AlternativeSearchResult>

            // Gson reads the base link only: the results' merging feed searches the alternative by getAlternativeSearchParams.
            val price = alternatives.single()
            assertEquals("price", price.name)
            assertTrue(price.isActive)
            assertNull(price.searchParams)
            val alternative = price.getAlternativeSearchParams()!!
            assertEquals(berlin, alternative.locationId)
            assertNull(alternative.getParam(SearchParamsKey.PRICE_MAX))
        }
    }
}
