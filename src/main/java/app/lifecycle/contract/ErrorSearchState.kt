/*
 * Search state for a polling failure: setting it logs the error under the search category and
 * moves to idle, which completes results, while advancing restarts polling.
 */
package app.lifecycle.contract

import app.errors2.logThrowable
import com.teldevo.logging.AppErrorCategory

internal class ErrorSearchState(private val throwable: Throwable) : LifecycleListener {

    override fun onEnter(search: SearchSession) {
        search.setState(PollingSearchState(0))
    }

    override fun onExit(search: SearchSession) {
        throwable.logThrowable(AppErrorCategory.search)
        search.setState(IdleSearchState())
    }
}
