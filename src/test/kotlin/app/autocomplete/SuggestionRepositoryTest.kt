/*
 * Tests SuggestionRepository with two recording fakes: an autocomplete API that returns the parsed
 * autocompleteBody, and a top-location service that returns one location. The recorded calls show
 * which backend a query reaches and with which limit. The session's client and state throw when
 * touched. Typed queries are checked for the title, id, subtitle and Google-flag mapping. Empty
 * queries are checked to fetch top locations only once and reuse them after a typed query.
 */
package app.autocomplete

import app.data2.ImageSet
import app.data2.Paragraph
import app.data2.UrlString
import app.environment2.Environment
import app.environment2.SessionEnvironmentProvider
import app.environment2.StateHolder
import app.evnetia.EvneTiaResult
import app.evnetia.EvneTiaService
import app.evnetia.Location
import app.json.JsonValues
import app.search.parameters.SearchParameters
import autocomplete.AutocompleteApi
import autocomplete.AutocompleteResult
import autocomplete.SuggestionType
import autocomplete.mapAutocompleteResult
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import responses.HttpClient

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SuggestionRepositoryTest {
    /**
     * Each fetchSuggestions call is appended, in order, as a query and limit pair.
     */
    private val autocompleteCalls = mutableListOf<Pair<String, Int>>()
    /**
     * One entry per top-location fetch, so its size counts the fetches.
     */
    private val evneTiaLimits = mutableListOf<Int>()
    /**
     * Empty by default; a test assigns its own body before loading.
     */
    private var autocompleteBody = """{"isOfferId":false,"suggestions":[]}"""

    private val autocompleteApi = object : AutocompleteApi {
        override suspend fun fetchSuggestions(query: String, limit: Int, httpClient: HttpClient): AutocompleteResult {
            autocompleteCalls += query to limit
            // Parsed again on every call through the same mapper as parse(), so a new body takes
            // effect on the next call.
            return parse(autocompleteBody)
        }
    }

    /**
     * Only its id and name show up in the expected top-location suggestion.
     */
    private val berlin = Location("loc-1", "Berlin", ImageSet(UrlString("s"), UrlString("m"), UrlString("l"), null))

    private val evneTiaApi = object : EvneTiaService {
        override suspend fun fetchEvneTia(limit: Int, client: HttpClient): EvneTiaResult {
            evneTiaLimits += limit
            return EvneTiaResult(listOf(berlin))
        }
    }

    /**
     * Both the client and the state throw, so any use of the session on these paths ends the test
     * with an error.
     */
    private val session = SessionEnvironmentProvider(
        object : HttpClient {
            override suspend fun request(
                endpoint: io.ktor.http.HttpMethod,
                path: String,
                config: io.ktor.http.Parameters,
                body: responses.Body,
                queryParams: io.ktor.http.Headers,
                requestTimeout: responses.RequestTimeout?,
            ): responses.ApiResult = error("not used")
        },
        object : StateHolder {
            override val state: Environment get() = error("not used")
        }
    )

    /**
     * suggestionLimit 3 is the limit both recordings are expected to hold.
     */
    private val repository = SuggestionRepository(autocompleteApi, evneTiaApi, AutocompleteConfig(suggestionLimit = 3), session)

    private fun parse(body: String) =
        JsonValues.of(Json.parseToJsonElement(body), "/api/v2/autocomplete").mapAutocompleteResult()

    @Test
    fun typedQueryMapsSuggestionsAndGoogleFlag() = runBlocking {
        autocompleteBody = """{"isOfferId":false,"suggestions":[
            {"id":"h1","shortHtmlTitle":"Adler","htmlTitle":"Hotel Adler, Berlin","trail":"Berlin, Germany","type":"hotel","searchParams":{}},
            {"htmlTitle":"Berlin Mitte","type":"destination","searchParams":{"gpid":"g-1"}}
        ]}"""
        // Expected titles are taken from the same parse rather than built by hand, so the test
        // checks the choice between titles, not the HTML parsing.
        val expected = parse(autocompleteBody).autocompleteSuggestions

        repository.load("ber")

        // The query and the configured limit go to the backend; top locations are not fetched.
        assertEquals(listOf("ber" to 3), autocompleteCalls)
        assertEquals(emptyList<Int>(), evneTiaLimits)
        // The cast throws if loading left any state other than Data.
        val state = repository.state() as AutocompleteState.Data
        assertEquals("ber", state.query)
        // Destructuring needs at least two suggestions and relies on their order being kept.
        val (hotel, place) = state.suggestions
        // The short title wins when present; otherwise the full paragraph title is used.
        assertEquals(expected[0].shortParagraphTitle, hotel.title)
        assertEquals(expected[1].paragraphTitle, place.title)
        assertEquals("h1", hotel.locationId)
        assertEquals("Berlin, Germany", hotel.subtitle)
        // Missing id and trail become empty strings.
        assertEquals("", place.locationId)
        assertEquals("", place.subtitle)
        // One suggestion with a Google place id marks the whole result as powered by Google.
        assertEquals(true, state.isPoweredByGoogle)
    }

    @Test
    fun emptyQueryFetchesTopLocationsOnceAndReusesThem() = runBlocking {
        repository.load("")

        // Top locations become destination suggestions with an empty subtitle, empty search
        // parameters and no Google flag.
        val topLocations = AutocompleteState.Data(
            "",
            listOf(
                Suggestion(
                    title = Paragraph("Berlin", emptyList()),
                    fullTitle = "Berlin",
                    shortTitle = "Berlin",
                    subtitle = "",
                    locationId = "loc-1",
                    searchParameters = SearchParameters.empty,
                    type = SuggestionType.DESTINATION
                )
            ),
            false
        )
        // Exactly one fetch, with the configured limit.
        assertEquals(listOf(3), evneTiaLimits)
        assertEquals(topLocations, repository.state())

        // A typed query without a Google place id is not powered by Google and does not replace
        // the empty-query cache.
        repository.load("ber")
        assertEquals(false, (repository.state() as AutocompleteState.Data).isPoweredByGoogle)

        repository.load("")
        // The list still holds one entry, so the second empty query reused the first result
        // instead of fetching again.
        assertEquals(listOf(3), evneTiaLimits)
        assertEquals(topLocations, repository.state())
    }
}
