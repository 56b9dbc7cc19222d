package app.icons3

import app.icons.core.IconScope

// Cache for the lazily created icon instance
private var _likeFilled: LikeFilled? = null
/**
 * LikeFilled icon provider.
 */
val IconScope.likeFilled: LikeFilled
    get() = _likeFilled ?: LikeFilled().also {
        // The receiver is ignored, so every IconScope shares this one instance.
        _likeFilled = it
    }
