package app.livesearch

import app.search7.SearchExecutors
import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderPrioritizationHints
import com.teldevo.shared.common.model.LoaderState
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Delays a search by some time
 */
class DelayedSearchState(private val delaySeconds: Int) : LoaderState {

    /**
     * Moves the loader on with the delayed prioritization hint
     */
    private fun enterDelayed(loader: Loader) {
        loader.enter(PrioritizedLoadState(LoaderPrioritizationHints.delayed))
    }

    override fun enter(loader: Loader) {
        // The subscription is not kept, so it cannot be cancelled. If search moves on before the
        // timer fires, the loader still enters the delayed state when it does.
        Single.timer(delaySeconds.toLong(), TimeUnit.SECONDS)
            .observeOn(Schedulers.from(SearchExecutors.internalExecutor))
            .subscribe(
                { enterDelayed(loader) },
                { /* errors are ignored */ }
            )
    }

    override fun search(loader: Loader) {
        // An explicit search skips the wait and moves on with the next hint.
        loader.enter(PrioritizedLoadState(LoaderPrioritizationHints.next))
    }
}
