package app.icons3

import app.icons.core.IconScope

// Cache for the lazily created icon instance
private var _dislikeOutline: DislikeOutline? = null
/**
 * DislikeOutline icon provider.
 */
val IconScope.dislikeOutline: DislikeOutline
    get() = _dislikeOutline ?: DislikeOutline().also {
        // The receiver is ignored, so every IconScope shares this one instance.
        _dislikeOutline = it
    }
