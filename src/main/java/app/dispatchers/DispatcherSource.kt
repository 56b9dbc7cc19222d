package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher a kind of work runs on.
 */
interface DispatcherSource {
    val dispatcher: CoroutineDispatcher
}
