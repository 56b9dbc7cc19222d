package app.tracking.impression

/**
 * Either Hidden, or Visible with its full and visible sizes in dp plus a visible percentage.
 */
sealed class VisibilityState {
    object Hidden : VisibilityState()

    data class Visible(
        val widthDp: Float,
        val heightDp: Float,
        val visibleWidthDp: Float,
        val visibleHeightDp: Float,
        val visiblePercentage: Float,
    ) : VisibilityState()
}
