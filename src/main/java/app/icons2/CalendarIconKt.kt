package app.icons2

import app.icons.core.IconScope

// Created on first access and reused afterwards
private var _icon: CalendarIcon? = null

/**
 * The IconScope receiver only limits where this can be called; _icon is private to this file, so
 * it is separate from the same name in other icon files.
 */
fun IconScope.getCalendar(): CalendarIcon {
    return _icon ?: CalendarIcon().also { _icon = it }
}
