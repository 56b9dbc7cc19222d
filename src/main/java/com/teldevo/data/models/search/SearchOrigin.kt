package com.teldevo.data.models.search

/**
 * Where a search was started from.
 */
enum class SearchOrigin {
    NEW,

    RECENT_AUTOCOMPLETER,

    RECENT_FD,

    POPULAR_FD,

    SERP,

    WISHLIST,

    /**
     * Fallback for a start point that matches none of the other values.
     */
    UNKNOWN
}
