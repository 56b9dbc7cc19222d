/*
 * Broadcasts search screen State values to collectors of state; emitState suspends until the
 * emission is taken.
 */
package app.consent.navigation

import app.context.toSharedFlow
import com.teldevo.shared.common.search.SearchParams
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchStateHolder {
    data class State(
        val titleProvider: TitleResolver,
        val isComplete: Boolean,
        val updatedSearchParams: SearchParams?,
        val tabIndex: Int,
    )

    /**
     * Default settings give no replay or buffer, so a State emitted without collectors is lost.
     */
    private val events = MutableSharedFlow<State>()
    val state = events.toSharedFlow()

    suspend fun emitState(state: State) {
        events.emit(state)
    }
}
