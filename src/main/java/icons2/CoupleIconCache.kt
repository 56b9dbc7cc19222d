/*
 * Creates a CoupleIcon on the first read of IconScope.Couple, then reuses it.
 */
package icons2

import app.icons.core.IconScope

private var cachedIcon: CoupleIcon? = null

val IconScope.Couple: CoupleIcon
    get() = cachedIcon ?: CoupleIcon().also { cachedIcon = it }
