/*
 * Exposes an autocomplete session's current state, its event stream, and query loading.
 */
package app.autocomplete

import kotlinx.coroutines.flow.Flow

interface AppSession {
    fun state(): AutocompleteState
    fun flow(): Flow<AutocompleteEvent>
    suspend fun load(query: String)
}
