package app.events

import app.context2.AnalyticsContext
import app.tracking.TrackingParams
import com.teldevo.shared.common.search.SearchService

/**
 * Adds the search analytics of the given service to an event before it is sent.
 */
object AutocompleteSubcomponent {
    fun create(builder: TrackingParams.Builder, service: SearchService): TrackingParams.Builder =
        builder.withContext(AnalyticsContext.create(service.analyticsData))
}
