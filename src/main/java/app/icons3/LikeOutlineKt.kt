package app.icons3

import app.icons.core.IconScope

// Cache for the lazily created icon instance
private var _likeOutline: LikeOutline? = null
/**
 * LikeOutline icon provider.
 */
val IconScope.likeOutline: LikeOutline
    get() = _likeOutline ?: LikeOutline().also {
        // The receiver is ignored, so every IconScope shares this one instance.
        _likeOutline = it
    }
