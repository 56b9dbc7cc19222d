package app.icons2

import app.icons.core.IconScope

/**
 * Private to this file, so other holders can reuse the name without clashing.
 */
private var cachedIcon: SearchIcon? = null

// Shared instance, created on first use.
fun IconScope.getSearchIcon(): SearchIcon = cachedIcon ?: SearchIcon().also { cachedIcon = it }
