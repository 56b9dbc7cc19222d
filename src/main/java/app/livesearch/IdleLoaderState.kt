/*
 * Starting state for the main loader: entering does nothing, and search moves it into
 * SearchingLoaderState.
 */
package app.livesearch

import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderState

internal class IdleLoaderState : LoaderState {
    override fun enter(loader: Loader) {
    }

    override fun search(loader: Loader) {
        loader.enter(SearchingLoaderState())
    }
}
