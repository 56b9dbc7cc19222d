/*
 * Lazily creates one IdealIcon and reuses it for IconScope.Ideal.
 */
package icons

import app.icons.core.IconScope

private var icon : IdealIcon? = null

val IconScope.Ideal get() : IdealIcon = icon
    ?: IdealIcon().also {
        icon = it
    }
