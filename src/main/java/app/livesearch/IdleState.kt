package app.livesearch

import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderState

/**
 * Entering completes the loader; further searches are ignored.
 */
class IdleState : LoaderState {
    override fun enter(loader: Loader) {
        loader.complete()
    }

    /**
     * Ignored, so a completed loader is never searched again.
     */
    override fun search(loader: Loader) {
        // NOOP
    }
}
