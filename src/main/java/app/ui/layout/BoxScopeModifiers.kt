package app.ui.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import app.ui.modifier.ModifierUpdater
import app.ui.modifier.SizeModifier

class BoxScopeModifiers(
    private val base: BoxScope
) {
    /**
     * align exists only inside BoxScope, so it is called within with(base); the result is
     * rewrapped as a SizeModifier.
     */
    fun SizeModifier.align(alignment: Alignment): SizeModifier =
        ModifierUpdater.updateComposeModifier(
            modifier = this,
            updater = { with(base) { this@updateComposeModifier.align(alignment) } }
        )

    fun SizeModifier.matchParentSize(): SizeModifier =
        ModifierUpdater.updateComposeModifier(
            modifier = this,
            updater = { with(base) { this@updateComposeModifier.matchParentSize() } }
        )
}
