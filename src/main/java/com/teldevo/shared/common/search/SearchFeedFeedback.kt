/*
 * Signals from a live search: a result arrived, or the search ended.
 */
package com.teldevo.shared.common.search

enum class SearchFeedFeedback{
    RECEIVED_LIVE_SEARCH_RESULT,
    ENDED_LIVE_SEARCH
}
