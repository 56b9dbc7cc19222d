/*
 * Checks how mapAutocompleteResult turns an autocomplete response, wrapped by JsonValues with the
 * endpoint path, into a result with isOfferId, responseId and a list of suggestions. Each
 * suggestion's type, short title and search parameters are read from that suggestion's own JSON
 * object. A suggestion without htmlTitle makes the whole mapping throw JsonError.
 */
package autocomplete

import app.json.JsonValues
import app.search4.buildQuery
import com.teldevo.sdk.model.json.JsonError
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutocompleteMapperTest {
    private fun map(body: String) =
        JsonValues.of(Json.parseToJsonElement(body), "/api/v2/autocomplete").mapAutocompleteResult()

    @Test
    fun mapsEachSuggestionOnItsOwn() {
        val result = map(
            """{"isOfferId":false,"responseId":"r1","suggestions":[
                {"id":"h1","shortHtmlTitle":"Hotel Adler","htmlTitle":"Hotel Adler, Berlin","type":"hotel","searchParams":{"adults":2}},
                {"id":"d1","htmlTitle":"Berlin","type":"castle","searchParams":{}}
            ]}"""
        )

        assertEquals(false, result.isOfferId)
        assertEquals("r1", result.responseId)
        // Destructuring needs at least two suggestions. Here the list has exactly two, in response
        // order.
        val (hotel, other) = result.autocompleteSuggestions
        assertEquals(SuggestionType.HOTEL, hotel.type)
        assertNotNull(hotel.shortParagraphTitle)
        // buildQuery renders the numeric adults value 2 as the string "2".
        assertEquals("2", hotel.searchParameters.buildQuery()["adults"])
        // An unknown type falls back to DESTINATION; no short HTML title means no short paragraph;
        // the first entry's search parameters do not carry over.
        assertEquals(SuggestionType.DESTINATION, other.type)
        assertNull(other.shortParagraphTitle)
        assertNull(other.searchParameters.buildQuery()["adults"])
    }

    @Test
    fun missingHtmlTitleFailsTheMapping() {
        try {
            // The only suggestion has an id and a type but no htmlTitle.
            map("""{"isOfferId":true,"suggestions":[{"id":"d1","type":"destination"}]}""")
            fail("expected JsonError")
        } catch (e: JsonError) {
        }
    }
}
