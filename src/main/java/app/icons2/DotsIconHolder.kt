/*
 * Caches one DotsIcon, created on the first call and returned on every later call.
 */
package app.icons2

import app.icons.core.IconScope

private var dotsIcon: DotsIcon? = null

fun IconScope.getDotsIcon() = dotsIcon ?: DotsIcon().also {
    dotsIcon = it
}
