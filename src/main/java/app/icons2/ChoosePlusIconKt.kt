package app.icons2

import app.icons.core.IconScope

private var _icon_ChoosePlusIcon: ChoosePlusIcon? = null

// Lazily creates and caches the shared instance.
fun IconScope.choosePlusIcon(): ChoosePlusIcon {
    // Copied to a local because a mutable top-level var cannot be smart-cast to non-null.
    var result = _icon_ChoosePlusIcon
    if (result != null) {
        return result
    }
    result = ChoosePlusIcon()
    _icon_ChoosePlusIcon = result
    return result
}
