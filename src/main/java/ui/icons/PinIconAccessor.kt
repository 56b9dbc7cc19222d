package ui.icons

import app.icons.core.IconScope

/**
 * Shared by every IconScope. The first call creates the PinIcon and later calls return that
 * same instance; the receiver is never read.
 */
private var cachedIcon: PinIcon? = null

fun IconScope.getPinIcon(): PinIcon {
    return cachedIcon ?: PinIcon().also {
        cachedIcon = it
    }
}
