/*
 * Orders drawing among siblings of one parent; higher values draw above.
 */
package app.ui.modifier

import androidx.compose.ui.zIndex

interface ZIndexModifier : TaggedModifier {
    fun ZIndexModifier.zIndex(value: Float): ZIndexModifier = updateComposeModifier {
        this.zIndex(value)
    }
}
