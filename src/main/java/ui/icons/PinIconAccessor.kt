package ui.icons

import icon.ComposeIconScope

/**
 * Shared by every ComposeIconScope. The first call creates the PinIcon and later calls return that
 * same instance; the receiver is never read.
 */
private var cachedIcon: PinIcon? = null

fun ComposeIconScope.getPinIcon(): PinIcon {
    return cachedIcon ?: PinIcon().also {
        cachedIcon = it
    }
}
