package app.icons2

import app.icons.core.IconScope

// Created on first access and reused afterwards
private var _icon: BookedoutIcon? = null

/**
 * The IconScope receiver only limits where this can be called; the body never reads it.
 */
fun IconScope.getBookedout(): BookedoutIcon {
    // _icon is private to this file, so the same name in the other icon files is a separate
    // variable.
    return _icon ?: BookedoutIcon().also { _icon = it }
}
