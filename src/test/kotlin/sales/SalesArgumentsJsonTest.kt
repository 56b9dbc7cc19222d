/*
 * Parses one offer's sales-arguments JSON by labelling the parsed element with a path and calling
 * parseSalesArguments on it. A section with the wrong shape throws a JsonError whose message ends
 * with that section's path. Any argument that fails to parse fails the whole result.
 */
package sales

import app.json.of
import com.teldevo.sdk.model.json.JsonError
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SalesArgumentsJsonTest {
    /**
     * The path serves only as the label for error messages; no request is made.
     */
    private val path = "/offer/salesArgumentsV2/villa-1"

    private fun parse(body: String) = Json.parseToJsonElement(body).of(path).parseSalesArguments()

    /**
     * The JSON key appDetails maps to the appsDetails field, and empty arrays stay empty lists.
     */
    private val placements = """{"appDetails":["free_cancellation"],"checkoutTop":["price_drop"],
        "detailsHighlight":[],"detailsMain":["free_cancellation","price_drop"],"detailsSide":[],"seoCard":["x"]}"""

    @Test
    fun readsArgumentsAndPlacementsWithAppDetailsKey() {
        val parsed = parse(
            """{"salesArguments":[
                 {"type":"free_cancellation","icon":"check","title":"Free cancellation","tooltip":"Until 1 May"},
                 {"type":"price_drop"}],
               "placements":$placements}"""
        )

        assertEquals(
            listOf(
                SalesArgument("free_cancellation", "check", "Free cancellation", null, "Until 1 May"),
                SalesArgument("price_drop", null, null, null, null),
            ),
            parsed.salesArguments
        )
        assertEquals(
            Placements(
                appsDetails = listOf("free_cancellation"),
                checkoutTop = listOf("price_drop"),
                detailsHighlight = emptyList(),
                detailsMain = listOf("free_cancellation", "price_drop"),
                detailsSide = emptyList(),
                seoCard = listOf("x"),
            ),
            parsed.placements
        )
    }

    @Test
    fun wrongSectionShapeThrowsNamingTheField() {
        val noArguments = assertThrows(JsonError::class.java) {
            // An object where an array belongs throws, and the message names salesArguments.
            parse("""{"salesArguments":{},"placements":$placements}""")
        }
        assertTrue(noArguments.message!!, noArguments.message!!.endsWith("/salesArguments"))

        val noPlacements = assertThrows(JsonError::class.java) {
            // An array where an object belongs throws, and the message names placements.
            parse("""{"salesArguments":[],"placements":[]}""")
        }
        assertTrue(noPlacements.message!!, noPlacements.message!!.endsWith("/placements"))
    }

    @Test
    fun argumentWithoutTypeFailsTheWholeParse() {
        // The second argument has no type, which throws for the whole parse instead of dropping
        // just that entry.
        assertThrows(JsonError::class.java) {
            parse("""{"salesArguments":[{"type":"price_drop"},{"title":"No type"}],"placements":$placements}""")
        }
    }
}
