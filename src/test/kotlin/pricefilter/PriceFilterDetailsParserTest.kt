package pricefilter

import app.json.of
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PriceFilterDetailsParserTest {
    private fun json(text: String) = Json.parseToJsonElement(text).of("price_v2")

    // Shape of the search JSON's "filters"."price_v2" node, as SearchParametersParser hands it over.
    private fun priceV2(priceTypes: String, values: String = """{"min": 50, "max": 300, "currency": "EUR"}""") = json(
        """{"name": "price_v2", "active": true,
            "values": $values,
            "sliderRanges": {"min": 0, "max": 1000},
            "showFullPrice": true,
            "priceType": $priceTypes}"""
    )

    @Test
    fun readsRangesTypesAndLetsTheLastActiveTypeWin() {
        val details = priceV2(
            """[{"type": "night", "label": "Per night", "rate": 1, "active": true},
                {"type": "week", "label": "Per week", "rate": 7, "active": true},
                {"type": "total", "label": "Total", "rate": 14, "active": false}]"""
        ).parsePriceFilterDetails()!!

        // When several price types are flagged active, the last one wins.
        assertEquals("week", details.activePriceTypeValue)
        assertEquals(
            listOf(
                PriceTypeDetails("night", "Per night", 1L),
                PriceTypeDetails("week", "Per week", 7L),
                PriceTypeDetails("total", "Total", 14L)
            ),
            details.availablePriceTypes
        )
        assertEquals(PriceRange(50, 300, "EUR"), details.activePriceRange)
        // The slider range has no currency of its own; it takes the one from "values".
        assertEquals(PriceRange(0, 1000, "EUR"), details.availablePriceRange)
        assertEquals(FullPriceState.ENABLED, details.fullPrice)
        assertEquals("price_v2", details.name)
        assertEquals(true, details.isActive)
    }

    @Test
    fun nullNoActiveTypeOrMissingFieldGiveNull() {
        assertNull(json("null").parsePriceFilterDetails())
        // No active entry: the whole filter is dropped instead of failing the search page.
        assertNull(
            priceV2("""[{"type": "night", "label": "Per night", "rate": 1, "active": false}]""")
                .parsePriceFilterDetails()
        )
        // A missing required field ("max") is logged and also gives null.
        assertNull(
            priceV2(
                """[{"type": "night", "label": "Per night", "rate": 1, "active": true}]""",
                values = """{"min": 50, "currency": "EUR"}"""
            ).parsePriceFilterDetails()
        )
    }
}
