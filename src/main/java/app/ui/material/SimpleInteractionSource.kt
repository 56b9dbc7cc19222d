/*
 * Interaction source that drops every emitted interaction while reporting success; its
 * interactions flow yields one private placeholder interaction and then completes.
 */
package app.ui.material

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SimpleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = flowOf(InteractionHolder())
    override suspend fun emit(interaction: Interaction) = Unit
    override fun tryEmit(interaction: Interaction): Boolean = true

    private class InteractionHolder : Interaction
}
