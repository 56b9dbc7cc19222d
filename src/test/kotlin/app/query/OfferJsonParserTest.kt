package app.query

import app.data2.UrlString
import app.data2.buildUrl
import app.json.JsonValues
import com.teldevo.sdk.model.json.JsonError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test

/**
 * The states parseOffers gives the offers of `/api/v2/offers/{ids}` (SearchDetailsFetcher) that
 * cannot be shown yet: unfinished offers stay INCOMPLETE under their id, a completed offer that
 * fails to parse is dropped.
 */
class OfferJsonParserTest {
    private val baseUrl = UrlString("https://www.example.com/api/v2/offers/a,b,c")

    private fun offersOf(vararg offers: String) =
        JsonValues.of(Json.parseToJsonElement("""{"offers":[${offers.joinToString(",")}]}"""), "/api/v2/offers")
            .parseOffers(baseUrl).offers

    // Not completed and no deep link: unavailable.
    private val unavailable = """{"documentId":"a","completed":false,"deepLink":null}"""

    // Not completed, has a deep link and children, but lacks the required fields (bookingType ...).
    private val partialBroken = """{"documentId":"b","completed":false,"deepLink":"/x","childrenData":[{}]}"""

    // Completed, but lacks the required fields.
    private val completedBroken = """{"documentId":"c","completed":true,"deepLink":"/x","childrenData":[{}]}"""

    @Test
    fun unfinishedOffersStayIncompleteUnderTheirId() {
        val offers = offersOf(unavailable, partialBroken)

        assertEquals(listOf("a", "b"), offers.map { it.offerId })
        assertEquals(listOf(LoadState.INCOMPLETE, LoadState.INCOMPLETE), offers.map { it.status })
        offers.forEach { assertNull(it.searchDetailsOffer) }
    }

    @Test
    fun completedOfferThatFailsToParseIsDroppedFromTheResult() {
        try {
            JsonValues.of(Json.parseToJsonElement(completedBroken), "offer").parseOffer(baseUrl, null)
            fail("a completed offer that fails to parse must throw JsonError")
        } catch (expected: JsonError) {
        }

        // parseOffers logs it and keeps the others, so the result holds fewer offers than the array.
        val offers = offersOf(unavailable, completedBroken, partialBroken)
        assertEquals(listOf("a", "b"), offers.map { it.offerId })
    }

    @Test
    fun relativeDeepLinkResolvesOnTheRequestedServer() {
        val requested = UrlString("http://127.0.0.1:8080/api/v2/offers/a?arrival=2027-02-12")
        val deepLink = JsonValues.of(JsonPrimitive("/clickout/a/p"), "deepLink").buildUrl(requested)

        assertEquals("http://127.0.0.1:8080/clickout/a/p", deepLink.value)
    }
}
