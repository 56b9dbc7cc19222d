/*
 * Lazily creates one ArrowIcon on first read and returns that same instance on later reads.
 */
package fortune

private var cachedArrowIcon: ArrowIcon? = null

internal val FortuneIcons.ArrowIcon: ArrowIcon
    get() = cachedArrowIcon ?: ArrowIcon().also { cachedArrowIcon = it }
