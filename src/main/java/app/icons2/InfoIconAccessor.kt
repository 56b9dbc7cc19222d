/*
 * Lazily creates one InfoIcon and returns that same instance to every IconScope.
 */
package app.icons2

import app.icons.core.IconScope

private var cachedInfoIcon: InfoIcon? = null

val IconScope.infoIcon: InfoIcon
    get() {
        return cachedInfoIcon ?: InfoIcon().also { cachedInfoIcon = it }
    }
