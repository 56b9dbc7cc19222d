/*
 * Lets SizeModifier values use the Box-only align and matchParentSize by running those calls
 * inside the held BoxScope.
 */
package app.ui.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import app.ui.modifier.updateComposeModifier
import app.ui.modifier.SizeModifier

class BoxScopeModifiers(
    private val base: BoxScope
) {
    /**
     * with(base) brings BoxScope's Modifier extensions into reach, and the labelled this is the
     * Compose modifier that the lambda receives.
     */
    fun SizeModifier.align(alignment: Alignment): SizeModifier =
        updateComposeModifier { with(base) { this@updateComposeModifier.align(alignment) } }

    fun SizeModifier.matchParentSize(): SizeModifier =
        updateComposeModifier { with(base) { this@updateComposeModifier.matchParentSize() } }
}
