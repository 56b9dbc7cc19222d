package snap

/**
 * The edge of the list that [SnapScroller] lines the snapped item up with.
 */
enum class ScrollDirection {
    START,
}
