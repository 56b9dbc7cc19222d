/*
 * Builds a parcelable named tracking context for a search feed, carrying the section's analytics
 * data and the IDs of its leading offers. The private constructor means instances only come from
 * the companion's two factories, each of which returns null rather than an empty context when it
 * has nothing to track.
 */
package app.context2

import android.os.Parcelable
import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.search.SearchFeedSection
import kotlinx.parcelize.Parcelize
import app.tracking.NamedContext

@Parcelize
class SearchFeedTracking private constructor(
    val analyticsData: AnalyticsData? = null,
    val offerIds: List<String> = emptyList()
) : NamedContext, Parcelable {
    /**
     * The context name is the class's fully qualified name.
     */
    override fun getName(): String =
        SearchFeedTracking::class.java.name

    companion object SearchFeedTrackingFactory {

        /**
         * Returns null for null input, otherwise a context with no offer IDs.
         */
        fun ofAnalytics(analyticsData: AnalyticsData?): SearchFeedTracking? {
            return analyticsData?.let { SearchFeedTracking(it) }
        }

        fun fromSearchFeed(searchFeedSection: SearchFeedSection): SearchFeedTracking? {
            // Only the first three offers of the section are tracked
            val offerIds = searchFeedSection.offers.take(3).map { it.offerId }
            // A section with no offers but a tracker context still yields a context, and so does
            // the reverse.
            val analyticsData = searchFeedSection.descriptor.trackerContext
            // Null only when both are missing; for example, zero offers and a null tracker context
            // give null.
            return if (offerIds.isEmpty() && analyticsData == null) null else SearchFeedTracking(analyticsData, offerIds)
        }
    }
}
