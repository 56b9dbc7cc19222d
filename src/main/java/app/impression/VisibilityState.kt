package app.impression

/**
 * What VisibilityTracker reports for an item of a list.
 */
enum class VisibilityState {
    /** Part of the item shows while the list is not scrolling. */
    VISIBLE,

    /** The item no longer shows, or the list scrolls. */
    INVISIBLE,

    /** At least half of the item shows while the list is not scrolling. */
    FOCUSED_VISIBLE,

    /** Less than half of the item shows again, or the list scrolls. */
    UNFOCUSED_VISIBLE,

    /** The whole item shows while the list is not scrolling. */
    FULL_IMPRESSION_VISIBLE,
}
