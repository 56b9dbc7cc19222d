/*
 * Lazily creates one ErrorIcon and returns that same instance to every IconScope.
 */
package app.icons2

import app.icons.core.IconScope

private var cachedErrorIcon: ErrorIcon? = null

val IconScope.errorIcon: ErrorIcon
    get() {
        return cachedErrorIcon ?: ErrorIcon().also { cachedErrorIcon = it }
    }
