package app.mapping

import app.data2.AnalyticsContext
import com.teldevo.shared.common.model.AnalyticsData

/**
 * The context's values become the search data and its schema the search schema. A context carries
 * one schema, so it fills both the search and the alternative-search slot; the descriptor slot it
 * is put in decides which one is read.
 */
fun ConversationMapper.toAnalyticsData(analyticsContext: AnalyticsContext): AnalyticsData {
    val schema = analyticsContext.jsonSchema?.value
    return AnalyticsData(
        AnalyticsData.SearchAnalytics(analyticsContext.jsonValues),
        AnalyticsData.Settings(AnalyticsData.Settings.Schema(search = schema, contextOffer = null, altSearch = schema))
    )
}
