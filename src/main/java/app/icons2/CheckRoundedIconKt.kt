/*
 * Hands out one CheckRoundedIcon instance, created on first call and then reused for every later
 * call.
 */
package app.icons2

import app.icons.core.IconScope

private var _icon_CheckRoundedIcon: CheckRoundedIcon? = null

// Lazily creates and caches the shared instance.
fun IconScope.checkRoundedIcon(): CheckRoundedIcon {
    var result = _icon_CheckRoundedIcon
    if (result != null) {
        return result
    }
    result = CheckRoundedIcon()
    _icon_CheckRoundedIcon = result
    return result
}
