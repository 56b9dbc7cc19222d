package app.coroutines

import app.dispatchers.DispatcherSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher for blocking I/O: disk, database and network calls.
 */
class IoCoroutineDispatcher @Inject constructor() : DispatcherSource {
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
