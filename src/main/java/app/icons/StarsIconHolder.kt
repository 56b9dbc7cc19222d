package app.icons

import app.icons.core.IconScope

/**
 * Lazily creates and caches the shared [StarsIcon].
 */
object StarsIconHolder {
    private var cachedIcon: StarsIcon? = null

    /**
     * The first call creates the icon, and later calls return that same instance.
     */
    fun IconScope.getStarsIcon(): StarsIcon = cachedIcon ?: StarsIcon().also { cachedIcon = it }
}
