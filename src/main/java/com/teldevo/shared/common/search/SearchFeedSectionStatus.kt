package com.teldevo.shared.common.search

/**
 * Only LOAD_COMPLETED makes a section report isAllLoaded.
 */
enum class SearchFeedSectionStatus {
    LOAD_NOT_STARTED, // section didn't start loading the data yet
    LOAD_STARTED,
    LOAD_COMPLETED;
}
