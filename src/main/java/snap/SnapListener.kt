package snap

/**
 * Told by [SnapScroller] which adapter position the list came to rest on.
 */
interface SnapListener {
    fun onSnap(position: Int)
}
