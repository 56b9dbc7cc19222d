package ui.icons

import app.icons.core.IconScope

/**
 * Shared by every IconScope. The first call creates the HotelIcon and later calls return
 * that same instance; the receiver is never read.
 */
private var cachedIcon: HotelIcon? = null

fun IconScope.getHotelIcon(): HotelIcon {
    return cachedIcon ?: HotelIcon().also {
        cachedIcon = it
    }
}
