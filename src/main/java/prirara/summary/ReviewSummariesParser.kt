package prirara.summary

import app.json.JsonValue

/**
 * Parser for review summaries.
 */
internal object ReviewSummariesParser {

    /**
     * Parses review summaries from JSON.
     *
     * @param json The JSON representation of review summaries.
     * @return Parsed review summaries.
     */
    fun parseReviewSummaries(json: JsonValue): PriraRaOfferReviewSummaries {
        // Entries without a main summary parse to null and are dropped, so the result can be
        // shorter than the response array.
        val summaries = json.arrayOrEmpty().mapNotNull { ReviewSummaryParser.parseReviewSummary(it) }
        return PriraRaOfferReviewSummaries(summaries)
    }

}
