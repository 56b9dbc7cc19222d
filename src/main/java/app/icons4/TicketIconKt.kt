package app.icons4

import app.icons.core.IconScope

private var cachedTicketIcon: TicketIcon? = null

/**
 * The icon is created on first access and shared by every IconScope receiver. The receiver itself is
 * unused.
 */
val IconScope.getTicketIcon: TicketIcon
    get() = if (cachedTicketIcon != null) cachedTicketIcon!!
    else {
        val provider = TicketIcon()
        cachedTicketIcon = provider
        cachedTicketIcon!!
    }
