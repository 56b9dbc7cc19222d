/*
 * Lazily creates one FlagIcon on the first getInstance call and shares it across all IconScope
 * receivers.
 */
package ui.icons

import app.icons.core.IconScope

private var instance: FlagIcon? = null

fun IconScope.getInstance(): FlagIcon {
    return instance ?: FlagIcon().also { instance = it }
}
