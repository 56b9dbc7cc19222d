package maps

/**
 * What the wish-list map's controllers report to their screen: the map controller the camera moves,
 * zooms, marker clicks and marker selections, the controls animator the offer list sliding out
 * (expand) and back in (collapse).
 */
interface MapEventListener {
    fun onCameraMoveStarted()

    /** A positive delta means the user zoomed in. */
    fun onZoomed(delta: Float)

    fun onMarkerClicked(index: Int)

    /** delta is the new index minus the previous one. */
    fun onMarkerSelected(index: Int, delta: Int)

    fun onExpand()

    fun onCollapse()
}
