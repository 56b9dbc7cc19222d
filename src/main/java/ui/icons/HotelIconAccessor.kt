package ui.icons

import icon.ComposeIconScope

/**
 * Shared by every ComposeIconScope. The first call creates the HotelIcon and later calls return
 * that same instance; the receiver is never read.
 */
private var cachedIcon: HotelIcon? = null

fun ComposeIconScope.getHotelIcon(): HotelIcon {
    return cachedIcon ?: HotelIcon().also {
        cachedIcon = it
    }
}
