package app.coroutine

import kotlinx.coroutines.CoroutineScope
import app.dispatchers.DispatcherSource

/**
 * Because this is a data class, equality compares the job and dispatcher sources.
 */
data class HtgCoroutineScope(
    val htgJob: JobSource,
    val htgDispatcher: DispatcherSource,
) : CoroutineScope {

    // coroutineContext from scope should get the one from HtgCoroutineScope
    override val coroutineContext = htgJob.job + htgDispatcher.dispatcher
}
