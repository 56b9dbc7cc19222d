/*
 * Builds one LuggageIcon on first request and reuses it afterwards.
 */
package app.icons

import app.icons.core.IconScope

private var luggageIcon: LuggageIcon? = null

fun IconScope.getLuggageIcon(): LuggageIcon {
    return luggageIcon ?: LuggageIcon().also { luggageIcon = it }
}
