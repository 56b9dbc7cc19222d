package app.icons2

import app.icons.core.IconScope

/**
 * Private to this file, so other holders can reuse the name without clashing.
 */
private var cachedIcon: LazyIcon? = null

// Shared instance, created on first use.
fun IconScope.getLazyIcon(): LazyIcon = cachedIcon ?: LazyIcon().also { cachedIcon = it }
