/*
 * Alternative search snapshot: its offers, optional analytics context, and whether loading has
 * finished.
 */
package app.livesearch

import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.LoaderOffer

data class AlternativeSearchLoaderResult(
    val offers: List<LoaderOffer>,
    val trackerContext: AnalyticsData?,
    val isCompleted: Boolean
)
