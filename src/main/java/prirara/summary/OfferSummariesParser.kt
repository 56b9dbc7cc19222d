package prirara.summary

import app.json.JsonValue

/**
 * Parser for offer summaries.
 */
internal object OfferSummariesParser {

    /**
     * Parses offer summaries from JSON.
     *
     * @param json The JSON representation of offer summaries.
     * @return Parsed offer summaries.
     */
    fun parseOfferSummaries(json: JsonValue): PriraRaOfferSummaries {
        val summaries = json
            .arrayOrEmpty()
            .map {
                // Unlike review summaries, every entry is kept. Missing text fields become null
                // instead of dropping the offer.
                OfferSummaryParser.parseOfferSummary(it)
            }
        return PriraRaOfferSummaries(
            summaries = summaries
        )
    }
}
