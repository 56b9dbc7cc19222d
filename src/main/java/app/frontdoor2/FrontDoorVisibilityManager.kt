/*
 * Computes visibility values for the front door's sections from the view model's loading flags,
 * adapter item counts, story lists and a local error flag. It publishes them as ObservableInt
 * fields that start at GONE. Nothing changes until subscribe is called: it merges the banner
 * load-state stream with the loading flags and also listens to the error message field. Each
 * emission, handled on the main thread, sets or clears hasError and then runs updateVisibilities,
 * which recomputes every field from the current state.
 */
package app.frontdoor2

import android.view.View
import androidx.databinding.ObservableInt
import com.teldevo.logging.AppErrorCategory
import com.teldevo.ui.screens.frontdoor.FrontDoorViewModel
import app.errors2.HtgErrorUtils.logThrowable
import app.messaging.fromBoolean
import app.messaging.fromField
import app.promotions.PromotionsController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class FrontDoorVisibilityManager(
    private val viewModel: FrontDoorViewModel,
    // when true, views stay hidden until the promotions controller is idle
    private val awaitIdle: Boolean,
) {

    companion object {
        const val GONE = View.GONE
    }

    /**
     * Each visibility field only ever holds View.VISIBLE or GONE, never INVISIBLE.
     */
    val recentSearchesVisibility = ObservableInt(GONE)
    val recentWishlistVisibility = ObservableInt(GONE)
    val promotionsVisibility = ObservableInt(GONE)
    val viewedOffersVisibility = ObservableInt(GONE)
    val mainContentVisibility = ObservableInt(GONE)
    /**
     * The error stream sets this to true, and any load-state emission clears it. While true, it
     * hides recent searches, keeps main content visible and makes retryOnError request a banner
     * refresh.
     */
    private var hasError = false
    val searchResultsVisibility = ObservableInt(GONE)
    val singleStoryVisibility = ObservableInt(GONE)
    val storiesVisibility = ObservableInt(GONE)

    /**
     * This section is visible only when the manager is ready, none of the listed loads or
     * refreshes is running, and the top offers adapter has items.
     */
    private fun updateRecentWishlistVisibility() {
        recentWishlistVisibility.set(
            if (isReady() &&
                !viewModel.isLoadingTopOffersState.get() &&
                !viewModel.isLoadingRecentSearchesState.get() &&
                !viewModel.isLoadingViewedOffersState.get() &&
                !viewModel.isRefreshingOffersState.get() &&
                !viewModel.isLoadingOrdersState.get() &&
                !viewModel.isLoadingRecentSearchesState.get() &&
                !viewModel.isLoadingEvneTiaState.get() &&
                viewModel.topOffersAdapter.itemCount > 0
            ) View.VISIBLE else GONE
        )
    }

    /**
     * The rule has the same shape as the wishlist rule but ignores the EvneTia load and counts
     * wishListAdapter items instead.
     */
    private fun updatePromotionsVisibility() {
        promotionsVisibility.set(
            if (isReady() &&
                !viewModel.isLoadingTopOffersState.get() &&
                !viewModel.isLoadingRecentSearchesState.get() &&
                !viewModel.isLoadingViewedOffersState.get() &&
                !viewModel.isRefreshingOffersState.get() &&
                !viewModel.isLoadingOrdersState.get() &&
                viewModel.wishListAdapter.itemCount > 0
            ) View.VISIBLE else GONE
        )
    }

    private fun updateViewedOffersVisibility() {
        viewedOffersVisibility.set(
            if (isReady() &&
                !viewModel.isLoadingTopOffersState.get() &&
                !viewModel.isLoadingRecentSearchesState.get() &&
                !viewModel.isLoadingViewedOffersState.get() &&
                viewModel.viewedOffersAdapter.itemCount > 0
            ) View.VISIBLE else GONE
        )
    }

    /**
     * Apart from main content, this is the only rule that checks hasError, so an error hides
     * recent searches even when items exist.
     */
    private fun updateRecentSearchesVisibility() {
        recentSearchesVisibility.set(
            if (isReady() &&
                !hasError &&
                !viewModel.isLoadingTopOffersState.get() &&
                viewModel.recentSearchesAdapter.itemCount > 0
            ) View.VISIBLE else GONE
        )
    }

    /**
     * The load-state subscriber clears hasError before updating, so this refresh only fires from
     * the error subscriber, at most once per 1500 ms throttle window.
     */
    private fun retryOnError() {
        if (hasError) {
            viewModel.komootBannerDelegate.refresh()
        }
    }


    /**
     * This rule is inverted: VISIBLE while not ready, while any listed load or refresh runs, or
     * while hasError is set, and GONE only once all are clear.
     */
    private fun updateMainContentVisibility() {
        mainContentVisibility.set(
            if (isReady() &&
                !viewModel.isLoadingTopOffersState.get() &&
                !viewModel.isLoadingViewedOffersState.get() &&
                !viewModel.isLoadingEvneTiaState.get() &&
                !viewModel.isLoadingOrdersState.get() &&
                !viewModel.isRefreshingOffersState.get() &&
                !viewModel.isLoadingWishListOffersState.get() &&
                !hasError
            ) GONE else View.VISIBLE
        )
    }

    /**
     * With awaitIdle, this blocks the calling thread until the banner's load-state stream emits,
     * then compares that first item to IDLE. INITIALIZING is used only if the stream completes
     * empty. All eight section rules call this separately, so one updateVisibilities pass
     * subscribes eight times.
     */
    private fun isReady(): Boolean {
        return if (awaitIdle) {
            viewModel.komootBannerDelegate.observeLoadState()
                .blockingFirst(PromotionsController.PromotionsLoadState.INITIALIZING) ==
                PromotionsController.PromotionsLoadState.IDLE
        } else {
            true
        }
    }

    private fun updateVisibilities() {
        retryOnError()
        updateRecentSearchesVisibility()
        updateViewedOffersVisibility()
        updateRecentWishlistVisibility()
        updatePromotionsVisibility()
        updateMainContentVisibility()
        updateSearchResultsVisibility()
        updateSingleStoryVisibility()
        updateStoriesVisibility()
    }

    /**
     * A null or empty storyFeedLiveData list counts as size 0 and hides the section.
     */
    private fun updateSearchResultsVisibility() {
        searchResultsVisibility.set(
            if (!isReady() ||
                viewModel.isLoadingTopOffersState.get() ||
                viewModel.isLoadingRecentSearchesState.get() ||
                viewModel.isLoadingViewedOffersState.get() ||
                viewModel.isRefreshingOffersState.get()
            ) GONE else
                if ((viewModel.storyFeedLiveData.value?.size
                        ?: 0) <= 0
                ) GONE else View.VISIBLE
        )
    }

    /**
     * A null or empty singleStoryState list counts as size 0 and hides the section.
     */
    private fun updateSingleStoryVisibility() {
        singleStoryVisibility.set(
            if (!isReady() ||
                viewModel.isLoadingTopOffersState.get() ||
                viewModel.isLoadingRecentSearchesState.get() ||
                viewModel.isLoadingViewedOffersState.get() ||
                viewModel.isRefreshingOffersState.get() ||
                viewModel.isLoadingOrdersState.get() ||
                viewModel.isLoadingRecentSearchesState.get() ||
                viewModel.isLoadingWishListOffersState.get()
            ) GONE else
                if ((viewModel.singleStoryState.value?.size
                        ?: 0) <= 0
                ) GONE else View.VISIBLE
        )
    }

    /**
     * This rule reads singleStoryLiveData, not singleStoryState, and waits on only two loading
     * flags.
     */
    private fun updateStoriesVisibility() {
        storiesVisibility.set(
            if (!isReady() ||
                viewModel.isLoadingTopOffersState.get() ||
                viewModel.isLoadingRecentSearchesState.get()
            ) GONE else
                if ((viewModel.singleStoryLiveData.value?.size
                        ?: 0) <= 0
                ) GONE else View.VISIBLE
        )
    }

    fun subscribe() {
        // Every merged source triggers the same recomputation. An error from any one source ends
        // the whole merged subscription and is only logged.
        Observable.merge(
            listOf(
                viewModel.komootBannerDelegate
                    .observeLoadState()
                    .map {
                        // only the emission matters, the state itself is dropped
                        false
                    },
                viewModel.isLoadingTopOffersState.fromBoolean(),
                viewModel.isLoadingViewedOffersState.fromBoolean(),
                viewModel.isLoadingEvneTiaState.fromBoolean(),
                viewModel.isLoadingOrdersState.fromBoolean(),
                viewModel.isRefreshingOffersState.fromBoolean(),
                viewModel.isLoadingWishListOffersState.fromBoolean(),
                viewModel.isLoadingRecentSearchesState.fromBoolean(),
            )
        )
            .compose(viewModel.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Any load-state change clears the error flag set by loadErrorMessage.
                    hasError = false
                    updateVisibilities()
                },
                {
                    logThrowable(it, AppErrorCategory.frontDoor)
                }
            )

        // each emission here marks the error state
        viewModel.loadErrorMessage
            .fromField()
            .throttleFirst(1500, TimeUnit.MILLISECONDS)
            .compose(viewModel.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // throttleFirst passes the first loadErrorMessage emission in each 1500 ms window
                    // and drops the rest.
                    hasError = true
                    updateVisibilities()
                },
                {
                    logThrowable(it, AppErrorCategory.frontDoor)
                }
            )

    }

}
