/*
 * Adds tracking context derived from a search feed section to a tracking builder, and logs
 * throwables under the search error category. The public extensions only delegate to private ones.
 */
package com.teldevo.ui.screens.search

import app.context2.CalendarContext
import app.context2.GuestsContext
import app.context2.LocationContext
import app.context2.SearchFeedTracking
import app.errors2.HtgErrorUtils as ErrorUtils
import app.tracking.TrackingParams
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.search.SearchFeedSection

fun TrackingParams.Builder.applyFeedSection(section: SearchFeedSection): TrackingParams.Builder {
    val builder = this
    return builder.addFeedSectionParams(section)
}

private fun TrackingParams.Builder.addFeedSectionParams(section: SearchFeedSection): TrackingParams.Builder {
    // Calendar and guest contexts come from the section's search parameters, location from its
    // descriptor and feed tracking from the whole section. Each withContext result is chained, and
    // the last builder is returned.
    return withContext(CalendarContext.fromSearchParams(section.descriptor.parameters))
        .withContext(LocationContext.fromFeedDescriptor(section.descriptor))
        .withContext(GuestsContext.fromSearchParams(section.descriptor.parameters))
        .withContext(SearchFeedTracking.fromSearchFeed(section))
}

fun Throwable.reportError() {
    val exception = this

    return exception.logError()
}

private fun Throwable.logError() {
    val exception = this

    ErrorUtils.logThrowableWithDefaults(exception, AppErrorCategory.search)
}
