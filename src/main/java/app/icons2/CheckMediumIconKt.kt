/*
 * Hands out one CheckMediumIcon instance, created on first call and then reused for every later
 * call.
 */
package app.icons2

import app.icons.core.IconScope

private var _icon_CheckMediumIcon: CheckMediumIcon? = null

// Lazily creates and caches the shared instance.
fun IconScope.checkMediumIcon(): CheckMediumIcon {
    var result = _icon_CheckMediumIcon
    if (result != null) {
        return result
    }
    result = CheckMediumIcon()
    _icon_CheckMediumIcon = result
    return result
}
