package app.ui3

import app.ui.modifier.SizeModifier

/**
 * Size modifier whose chained calls return SizedModifier rather than the base type.
 */
interface SizedModifier : SizeModifier<SizedModifier> {

    // Shared instance that forwards every call to a modifier wrapping the empty Modifier.
    companion object : SizedModifier by SpannedTextModifier()
}
