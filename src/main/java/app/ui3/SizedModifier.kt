package app.ui3

import app.ui.modifier.SizeModifier

/**
 * Size modifier of spanned text.
 */
interface SizedModifier : SizeModifier {

    // Shared instance that forwards every call to a modifier wrapping the empty Modifier.
    companion object : SizedModifier by SpannedTextModifier()
}
