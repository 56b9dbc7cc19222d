/*
 * Keeps one SofortIcon in a file-level variable, creating it on the first call and returning that
 * same instance afterwards.
 */
package icons

import app.icons.core.IconScope

// Lazily created and then reused instance.
private var sofortIcon: SofortIcon? = null

public fun IconScope.getSofortIcon(): SofortIcon {
    val cached = sofortIcon
    if (cached != null) {
        return cached
    }

    val newIcon = SofortIcon()
    sofortIcon = newIcon
    return newIcon
}
