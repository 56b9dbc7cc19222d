package app.icons2

import app.icons.core.IconScope

private var _icon_CheckSmallIcon: CheckSmallIcon? = null

// Lazily creates and caches the shared instance.
fun IconScope.checkSmallIcon(): CheckSmallIcon {
    // Copied to a local because a mutable top-level var cannot be smart-cast to non-null.
    var result = _icon_CheckSmallIcon
    if (result != null) {
        return result
    }
    result = CheckSmallIcon()
    _icon_CheckSmallIcon = result
    return result
}
