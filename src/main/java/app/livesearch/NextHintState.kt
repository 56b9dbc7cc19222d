/*
 * Entering does nothing. The next search moves the loader into PrioritizedLoadState with the next
 * hint.
 */
package app.livesearch

import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderPrioritizationHints
import com.teldevo.shared.common.model.LoaderState

class NextHintState : LoaderState {
    override fun enter(loader: Loader) {
        // NOOP
    }

    override fun search(loader: Loader) {
        loader.enter(PrioritizedLoadState(LoaderPrioritizationHints.next))
    }
}
