package app.icons2

import app.icons.core.IconScope

private var _icon_CameraIcon: CameraIcon? = null

// Lazily creates and caches the shared instance.
fun IconScope.cameraIcon(): CameraIcon {
    // Copied to a local because a mutable top-level var cannot be smart-cast to non-null.
    var result = _icon_CameraIcon
    if (result != null) {
        return result
    }
    result = CameraIcon()
    _icon_CameraIcon = result
    return result
}
