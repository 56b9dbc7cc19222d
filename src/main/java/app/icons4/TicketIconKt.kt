package app.icons4

import app.iconset.IconSet

private var cachedTicketIcon: TicketIcon? = null

/**
 * The icon is created on first access and shared by every IconSet receiver. The receiver itself is
 * unused.
 */
val IconSet.getTicketIcon: TicketIcon
    get() = if (cachedTicketIcon != null) cachedTicketIcon!!
    else {
        val provider = TicketIcon()
        cachedTicketIcon = provider
        cachedTicketIcon!!
    }
