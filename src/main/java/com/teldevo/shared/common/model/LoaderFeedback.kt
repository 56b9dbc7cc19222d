/*
 * Live-search events a loader reports through reportFeedback.
 */
package com.teldevo.shared.common.model

enum class LoaderFeedback {
    STARTED_LIVE_SEARCH,
    RECEIVED_LIVE_SEARCH_RESULT,
    ENDED_LIVE_SEARCH
}
