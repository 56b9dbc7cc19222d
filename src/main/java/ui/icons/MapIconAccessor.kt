package ui.icons

import app.icons.core.IconScope

/**
 * Shared by every IconScope. The first call creates the MapIcon and later calls return that
 * same instance; the receiver is never read.
 */
private var cachedIcon: MapIcon? = null

fun IconScope.getMapIcon(): MapIcon {
    return cachedIcon ?: MapIcon().also {
        cachedIcon = it
    }
}
