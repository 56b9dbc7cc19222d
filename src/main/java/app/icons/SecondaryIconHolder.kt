package app.icons

import app.icons.core.IconScope

/**
 * Lazily creates and caches the shared [TaxiIcon].
 */
object SecondaryIconHolder {
    private var cachedSecondaryIcon: TaxiIcon? = null

    /**
     * The first call creates the icon, and later calls return that same instance.
     */
    fun IconScope.getSecondaryIcon(): TaxiIcon = cachedSecondaryIcon ?: TaxiIcon().also { cachedSecondaryIcon = it }
}
