package app.livesearch

import app.search7.SearchExecutors
import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderPrioritizationHints
import com.teldevo.shared.common.model.LoaderState
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Delays a search by some time
 */
class DelayedSearchState(private val delaySeconds: Int) : LoaderState {

    private var timer: Disposable? = null

    /**
     * Moves the loader on with the delayed prioritization hint
     */
    private fun enterDelayed(loader: Loader) {
        loader.enter(PrioritizedLoadState(LoaderPrioritizationHints.delayed))
    }

    override fun enter(loader: Loader) {
        // The subscription is kept so that an explicit search can cancel the timer before it
        // fires.
        timer = Single.timer(delaySeconds.toLong(), TimeUnit.SECONDS)
            .observeOn(Schedulers.from(SearchExecutors.internalExecutor))
            .subscribe(
                { enterDelayed(loader) },
                { /* errors are ignored */ }
            )
    }

    override fun search(loader: Loader) {
        // An explicit search skips the wait and moves on with the next hint.
        timer?.dispose()
        loader.enter(PrioritizedLoadState(LoaderPrioritizationHints.next))
    }
}
