/*
 * Reports its stored error on entry. The next search moves the loader to the follow-up state.
 */
package app.livesearch

import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderState

class ErrorState(
    private val throwable: Throwable,
    private val nextState: LoaderState
) : LoaderState {
    override fun enter(loader: Loader) {
        loader.reportError(throwable)
    }

    override fun search(loader: Loader) {
        loader.enter(nextState)
    }
}
