/*
 * Caches one CloseIcon, created on the first call and returned on every later call.
 */
package app.icons2

import app.icons.core.IconScope

private var closeIcon: CloseIcon? = null

fun IconScope.getCloseIcon() = closeIcon ?: CloseIcon().also {
    closeIcon = it
}
