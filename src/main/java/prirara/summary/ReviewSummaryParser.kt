package prirara.summary

import app.json.JsonValue

/**
 * Parser for review summaries.
 */
internal object ReviewSummaryParser {

    /**
     * Parses review summary from JSON.
     *
     * @param json The JSON representation of review summary.
     * @return Parsed review summary or `null` if the main summary is missing.
     */
    fun parseReviewSummary(json: JsonValue): PriraRaOfferReviewSummary? {
        // An entry without a main summary returns before offer_id is read, so such entries are
        // skipped whether or not they carry an id.
        val text = json
            .getChild("summaries")
            .getChild("main_summary")
            .stringOrNull()
            ?: return null
        // Keys here are snake_case, unlike the camelCase keys of offer summaries.
        return PriraRaOfferReviewSummary(
            offerId = json.getChild("offer_id").requireString(),
            summary = text
        )
    }

}
