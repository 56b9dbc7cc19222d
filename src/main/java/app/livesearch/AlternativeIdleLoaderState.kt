/*
 * Starting state for the alternative loader: entering does nothing, and search moves it into
 * AlternativeSearchingLoaderState.
 */
package app.livesearch

import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderState

internal class AlternativeIdleLoaderState : LoaderState {
    override fun enter(loader: Loader) {
    }

    override fun search(loader: Loader) {
        loader.enter(AlternativeSearchingLoaderState())
    }
}
