package app.icons3

import app.icons.core.IconScope

// Cache for the lazily created icon instance
private var _dislikeFilled: DislikeFilled? = null
/**
 * DislikeFilled icon provider.
 */
val IconScope.dislikeFilled: DislikeFilled
    get() = _dislikeFilled ?: DislikeFilled().also {
        // The receiver is ignored, so every IconScope shares this one instance.
        _dislikeFilled = it
    }
