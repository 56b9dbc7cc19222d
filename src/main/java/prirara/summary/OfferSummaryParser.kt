/*
 * Builds one PriraRaOfferSummary from a JSON object. It reads offerId from the top level with
 * requireString, and reads the four text fields from the nested items object with stringOrNull, so
 * each of those fields may be null.
 */
package prirara.summary

import app.json.JsonValue

internal object OfferSummaryParser {

    fun parseOfferSummary(json: JsonValue): PriraRaOfferSummary {
        return PriraRaOfferSummary(
            offerId = json.getChild("offerId").requireString(),
            overview = json.getChild("items").getChild("overview").stringOrNull(),
            offerDescription = json.getChild("items").getChild("offerDescription").stringOrNull(),
            houseInfo = json.getChild("items").getChild("houseInfo").stringOrNull(),
            aboutProperty = json.getChild("items").getChild("aboutProperty").stringOrNull()
        )
    }

}
