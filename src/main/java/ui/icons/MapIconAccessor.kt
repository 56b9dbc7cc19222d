package ui.icons

import icon.ComposeIconScope

/**
 * Shared by every ComposeIconScope. The first call creates the MapIcon and later calls return that
 * same instance; the receiver is never read.
 */
private var cachedIcon: MapIcon? = null

fun ComposeIconScope.getMapIcon(): MapIcon {
    return cachedIcon ?: MapIcon().also {
        cachedIcon = it
    }
}
