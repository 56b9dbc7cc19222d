/*
 * Defines the known sales argument types, each a name with a fixed priority running from 1020 down
 * to 950 in steps of 10, and parses a sales argument from JSON. The parser matches the JSON type
 * field against this set by name. An unknown name becomes a new type whose priority comes from the
 * caller's numbers.
 */
package app.query

import app.data2.parseParagraphs
import app.json.JsonValue

fun SearchDetailsOfferSalesArgumentType.Companion.ratingType() =
    SearchDetailsOfferSalesArgumentType("rating", 1020)

fun SearchDetailsOfferSalesArgumentType.Companion.valueForMoneyType() =
    SearchDetailsOfferSalesArgumentType("valueForMoney", 1010)

fun SearchDetailsOfferSalesArgumentType.Companion.dordaTixType() =
    SearchDetailsOfferSalesArgumentType("free_cancellation", 1000)

fun SearchDetailsOfferSalesArgumentType.Companion.agriturismoType() =
    SearchDetailsOfferSalesArgumentType("agriturismo", 990)

fun SearchDetailsOfferSalesArgumentType.Companion.highDemandType() =
    SearchDetailsOfferSalesArgumentType("highDemand", 980)

fun SearchDetailsOfferSalesArgumentType.Companion.uniqueAmenityType() =
    SearchDetailsOfferSalesArgumentType("uniqueAmenity", 970)

fun SearchDetailsOfferSalesArgumentType.Companion.bookedOutType() =
    SearchDetailsOfferSalesArgumentType("bookedOut", 960)

fun SearchDetailsOfferSalesArgumentType.Companion.fallbackType() =
    SearchDetailsOfferSalesArgumentType("fallback", 950)

/**
 * Built anew on each call, so every parse creates all eight types before searching them.
 */
private fun SearchDetailsOfferSalesArgumentType.Companion.allTypes() = setOf(
    ratingType(),
    valueForMoneyType(),
    dordaTixType(),
    agriturismoType(),
    highDemandType(),
    uniqueAmenityType(),
    bookedOutType(),
    fallbackType(),
)

/**
 * Returns null for a JSON null; the type and slot fields go through require calls, while every
 * props field is optional and reads as null.
 */
fun JsonValue.parseSalesArgument(basePriority: Int, offset: Int): SearchDetailsOfferSalesArgument? {
    if (isNull()) return null
    val typeName = getChild("type").requireString()
    // Only the name is compared, so a known name always keeps its fixed priority. An unknown name
    // gets basePriority minus offset; for example 900 and 3 give 897.
    val type = SearchDetailsOfferSalesArgumentType.allTypes().find { it.name == typeName }
        ?: SearchDetailsOfferSalesArgumentType(name = typeName, priority = basePriority - offset)
    return SearchDetailsOfferSalesArgument(
        type = type,
        icon = getChild("props").getChild("icon").stringOrNull(),
        label = getChild("props").getChild("label").stringOrNull(),
        tooltip = getChild("props").getChild("tooltip").stringOrNull(),
        highlight = getChild("props").getChild("propertyHighlightText").stringOrNull(),
        paragraph = getChild("props").getChild("descriptionText").stringOrNull()
            ?.parseParagraphs(),
        slot = getChild("slot").requireInt(),
    )
}
