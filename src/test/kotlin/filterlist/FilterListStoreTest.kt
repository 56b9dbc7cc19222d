/*
 * Runs the filters screen's store against a stub server, and also runs FilterListData's free-text
 * reducer with no server. In the two server tests, a session snapshot points the environment at
 * the stub server's base URL. SessionEnvironmentProvider wraps that session, and
 * FilterListStoreFactory builds a store for one location's search descriptors. The store must get
 * load before applyFreeText, and its state is cast to FilterListData only after both have
 * finished. The third test skips the store and applies a FreeTextFilterResult straight to fixture
 * filter details.
 */
package filterlist

import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.environment2.Environment
import app.environment2.SessionEnvironmentProvider
import app.environment2.StateHolder
import app.environment3.EnvironmentSessionInput
import app.environment3.SessionSource
import app.filter.BooleanFilter
import app.filter.FilterType
import app.filter.FreeTextFilterResult
import app.filter.NumericFilter
import app.mapping.toSearchDescriptors
import app.searchparams.SearchFixtures
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.stub.StubServer
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import network.ComponentHolderA
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The free-text filter: the filters screen's store reads a typed text into the search's filters through the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterListStoreTest {

    @Test
    fun typedTextSelectsTheFiltersItNames() {
        // use closes the started server when the block ends, even when an assertion throws inside
        // it.
        StubServer().start().use { server ->
            val session = object : SessionSource {
                // Every snapshot the environment asks for points at this stub server, with a fixed
                // user agent, the en-US locale, EUR and an empty list.
                override suspend fun getConfigSnapshot() = EnvironmentSessionInput(
                    UrlString(server.baseUrl), null, UserAgent("test"), Locale2("en", "US"), "EUR", emptyList<Any>(),
                )
            }
            // Reading this StateHolder's state throws, so the test fails at once if the store path
            // reads that state.
            val environment = SessionEnvironmentProvider(ComponentHolderA(session, OkHttp.create()), object : StateHolder {
                override val state: Environment get() = error("not used")
            })
            // The search has only a location and no other parameters before it becomes the
            // config's descriptors.
            val store = FilterListStoreFactory(FilterListConfig(SearchParamsBuilder.forLocation("56a734605eeb5").toSearchDescriptors()), environment).createStore()

            // runBlocking runs load, then applyFreeText, then the state read in that order on the
            // test thread.
            val filters = runBlocking {
                store.load()
                store.applyFreeText("Hotels under 500 EUR near the river")
                // The cast throws if the store ends in any state other than FilterListData, which
                // fails the test here.
                store.state as FilterList.FilterListData
            }

            // Of all accommodation types, only the one the text names ends up active.
            assertEquals(listOf("hotel"), filters.filterDetails.accommodations!!.accommodationTypes.filter { it.isActive }.map { it.name })
            // a max price above the dearest offer's (210) is held to the price range
            assertEquals(210, filters.filterDetails.price!!.activePriceRange.max)
            // The part of the text that no filter took is reported after a fixed prefix.
            assertEquals("Not used as a filter: river", filters.unmatchedQuerySummary)
        }
    }

    /** Free cancellation and rating 3+ (link rating 2) read from a text switch those filters on with those values. */
    @Test
    fun freeTextFiltersTakeTheirValues() {
        // No store or server runs here, so only the mapping from a FreeTextFilterResult onto
        // existing filter details is tested.
        val filters = FilterList.FilterListData(SearchFixtures.buildSearch("p", 0, false, false).filterDetails!!, emptyList(), null)
            .applyFreeTextResult(FreeTextFilterResult(listOf(BooleanFilter(FilterType.FREE_CANCELLATION, true), NumericFilter(FilterType.RATING, 2)), null), emptySet())

        // The free-cancellation boolean is written to the dordaTix details.
        assertEquals(true, filters.filterDetails.dordaTix!!.isActive)
        // The numeric value of 2 is stored unchanged as the active option value.
        assertEquals(2, filters.filterDetails.ratings!!.activeOptionValue)
    }

    /** The filters screen opened again on the same search loads the filters with the typed text applied before. */
    @Test
    fun storeOpenedAgainLoadsTheFiltersTheTextApplied() {
        // The server and session setup is the same as in the first test.
        StubServer().start().use { server ->
            val session = object : SessionSource {
                override suspend fun getConfigSnapshot() = EnvironmentSessionInput(
                    UrlString(server.baseUrl), null, UserAgent("test"), Locale2("en", "US"), "EUR", emptyList<Any>(),
                )
            }
            val environment = SessionEnvironmentProvider(ComponentHolderA(session, OkHttp.create()), object : StateHolder {
                override val state: Environment get() = error("not used")
            })
            // Both stores get this one config, so they describe the same search.
            val config = FilterListConfig(SearchParamsBuilder.forLocation("56a734605eeb5").toSearchDescriptors())
            val first = FilterListStoreFactory(config, environment).createStore()
            // The two stores come from separate factory calls, and the test passes nothing from
            // the first to the second, so again can see the text only through what they share.
            val again = FilterListStoreFactory(config, environment).createStore()

            // again loads only after first has loaded and applied the text.
            val filters = runBlocking {
                first.load()
                first.applyFreeText("Hotels near the river")
                again.load()
                again.state as FilterList.FilterListData
            }

            // again never received the text, yet its loaded filters already have the named type
            // active.
            assertEquals(listOf("hotel"), filters.filterDetails.accommodations!!.accommodationTypes.filter { it.isActive }.map { it.name })
        }
    }
}
