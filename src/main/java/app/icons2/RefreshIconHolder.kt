package app.icons2

import app.icons.core.IconScope

/**
 * Private to this file, so other holders can reuse the name without clashing.
 */
private var cachedIcon: RefreshIcon? = null

// Shared instance, created on first use.
fun IconScope.getRefreshIcon(): RefreshIcon = cachedIcon ?: RefreshIcon().also { cachedIcon = it }
