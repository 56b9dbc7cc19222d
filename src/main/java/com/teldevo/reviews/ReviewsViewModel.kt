/*
 * Drives the reviews screen for one offer. It reads the offer's arguments from saved state and
 * takes a reviews session for that offer. It then mirrors the session's reviews, summary and
 * translations into one State flow that the UI observes. UI events arrive through onEventReceived
 * and become state updates, translation requests, or a route to an external page. Translation can
 * be switched on for all reviews, so each review is translated as it becomes visible, or toggled
 * per review. Two index collections record which rows are on screen and which the user turned back
 * to the original.
 */
package com.teldevo.reviews

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.OfferNavigation
import app.args.UriArgs
import app.context.getRequired
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.HtgErrorSubCategory
import app.context.toBroadcastFlow
import app.tracking.impression.VisibilityState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import network.ReviewItem
import network.ReviewItemState
import network.Reviews
import reviews.OfferDetailsCache
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.booking.option.OfferReviews
import app.booking.option.OfferReviewsChangedEvent as ReviewsUpdated
import app.booking.option.CancellationOption as SummaryState
import app.data2.UrlString

class ReviewsViewModel(
    reviewsManager: OfferDetailsCache,
    private val openCustomTabRouteFactory: UriArgs,
    savedStateHandle: SavedStateHandle
) : NavViewModel(savedStateHandle) {

    override val logger: HtgErrorSubCategory = ReviewsErrorCategory.reviews

    // The route (ReviewsFragmentHolder) keeps the offer's arguments under its class name.
    private val args = savedStateHandle.getRequired<OfferNavigation.OfferArgs>(ReviewsFragmentHolder::class.java.name)

    /**
     * The session's currentState and flow are the source for original reviews, cached translations
     * and the summary; the State below only holds a copy of what has been applied from it.
     */
    private val reviewsSession = reviewsManager.getDetails(args.offerId, args.searchParams)

    /**
     * The initial values come from the navigation arguments, and the how-reviews-collected URL is
     * read from the session once, at construction.
     */
    private val state =
        MutableStateFlow(
            State(
                allTranslated = false,
                translateOnDemand = false,
                reviews = emptyList(),
                metaReviews = emptyList(),
                tooltip = null,
                ratingCount = args.ratingCount,
                ratingLabel = args.ratingLabel,
                reviewsSummary = ReviewSummary(false, null),
                stars = args.stars,
                visibleProviderInfoName = null,
                isTooltipVisible = false,
                translationsAllowed = false,
                howReviewsCollectedUrl = reviewsSession.currentState.howReviewsWorkUrl
            )
        ).restoreStateFlow(
        STATE_KEY
    )

    val uiState = state.toBroadcastFlow()

    /**
     * Holds indices of reviews the user switched back to the original while on-demand translation
     * was on, so translateIfVisible does not translate them again. It may hold the same index more
     * than once, and it is emptied on every translate-all toggle.
     */
    private val requestedIndices = mutableListOf<Int>()

    /**
     * Holds indices of rows currently reported visible; turning on translate-all translates
     * exactly these.
     */
    private val visibleIndices = mutableSetOf<Int>()

    init {
        loadInitialState()
    }

    private fun loadInitialState() {
        // A null reviews value means the session has not loaded yet, so loading is started, and
        // the result arrives through the collector below. Otherwise the existing data is applied
        // at once.
        if (reviewsSession.currentState.reviews == null) {
            launch {
                reviewsSession.loadReviews()
            }
        } else {
            applySessionState(reviewsSession.currentState)
        }
        // The collector is started in both branches, so later session changes, including
        // translations, keep reaching the state.
        launch {
            reviewsSession.flow.collect { event ->
                if (event is ReviewsUpdated) {
                    applySessionState(event.reviews)
                }
            }
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        when (event) {
            is ReviewsEvent -> {
                when (event) {
                    ReviewsEvent.TranslateAllClick -> onTranslateAll()
                    is ReviewsEvent.TranslateReview -> {
                        // An index outside the current list ends handling without any change.
                        val item = uiState.value.reviews.getOrNull(event.index) ?: return
                        // A translated row is switched back to the original, and any other row is
                        // translated, so repeated taps alternate.
                        if (item.reviewItem.state == ReviewItemState.TRANSLATED) {
                            showTranslation(event.index)
                        } else {
                            translateReview(event.index)
                        }
                    }
                    is ReviewsEvent.OnReviewVisibilityEvent -> {
                        if (event.event is VisibilityState.Visible) {
                            visibleIndices.add(event.index)
                            translateIfVisible(event.index)
                        }
                        if (event.event is VisibilityState.Hidden) {
                            visibleIndices.remove(event.index)
                        }
                    }
                    is ReviewsEvent.ShowProvider -> {
                        state.update { it.copy(visibleProviderInfoName = event.providerName) }
                    }
                    ReviewsEvent.HideBottomSheet -> {
                        state.update { it.copy(visibleProviderInfoName = null, isTooltipVisible = false) }
                    }
                    ReviewsEvent.ShowTooltip -> {
                        state.update { it.copy(isTooltipVisible = true) }
                    }
                    ReviewsEvent.OpenHowReviewsCollected -> {
                        emitRoute(
                            openCustomTabRouteFactory.create(
                                UriArgs.Args(
                                    uiState.value.howReviewsCollectedUrl!!.value
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    //CHECKSTYLE:OFF
    private fun onTranslateAll() {
        // The label is chosen before the toggle: "original" when on-demand translation is
        // currently on and is about to be turned off.
        tracker.trackView(trackingState.trackingScreen).withCategoryActionLabel(
            category = "offer_details_reviews",
            action = "translate",
            label = if (uiState.value.translateOnDemand) {
                "original"
            } else {
                "translate"
            }
        ).send()
        toggleTranslateOnDemand()
        if (uiState.value.translateOnDemand) {
            // The set is copied first, so changes to visibleIndices during the loop do not affect
            // which rows are translated.
            visibleIndices.toSet().forEach {
                translateIfVisible(it)
            }
        }
    }

    private fun toggleTranslateOnDemand() {
        requestedIndices.clear()
        // When every row is already translated, for example after translating each one by hand,
        // the click turns everything back to the original instead of enabling on-demand mode.
        if (uiState.value.allTranslated) {
            state.update { it.copy(allTranslated = false, translateOnDemand = false) }
            updateReviewItems()
        } else {
            state.update { it.copy(translateOnDemand = !it.translateOnDemand) }
            // Only switching off resets the rows to the originals; switching on leaves them as
            // they are, and onTranslateAll then translates the visible ones.
            if (uiState.value.translateOnDemand.not()) {
                updateReviewItems()
            }
        }
    }

    private fun translateIfVisible(index: Int) {
        if (uiState.value.translateOnDemand && requestedIndices.contains(index).not()) {
            translateReview(index)
        }
    }

    private fun translateReview(index: Int) {
        // A review without an id cannot be matched to a translation, so nothing happens.
        val itemId = state.value.reviews[index].reviewItem.reviewId ?: return
        // Use an already loaded translation if there is one, otherwise request it.
        val item = reviewsSession.currentState.translatedReviews?.reviews?.find {
            it.reviewId == itemId
        }
        // A translation already held by the session is shown immediately, without a loading phase.
        if (item != null) {
            replaceReviewItem(index, LoadingReviewItem(false, item))
        } else {
            launch {
                // The row first shows the original with isLoading true, and it is replaced again
                // once syncTranslations has returned and the translation is found.
                replaceReviewItem(
                    index,
                    LoadingReviewItem(true, state.value.reviews[index].reviewItem)
                )
                reviewsSession.syncTranslations(listOf(itemId))
                reviewsSession.currentState.translatedReviews?.reviews?.find {
                    it.reviewId == itemId
                }?.let { reviewItem ->
                    replaceReviewItem(index, LoadingReviewItem(false, reviewItem))
                }
            }
        }
    }

    private fun showTranslation(index: Int) {
        // Recording the index stops visibility events from translating this row again while
        // on-demand mode stays on.
        requestedIndices.add(index)
        val itemId = state.value.reviews[index].reviewItem.reviewId
        // The original is looked up by id in the session's untranslated reviews and replaces the
        // row. If no review matches, the row is left unchanged.
        reviewsSession.currentState.reviews?.reviews?.find { it.reviewId == itemId }
            ?.let { reviewItem ->
                replaceReviewItem(index, LoadingReviewItem(false, reviewItem))
            }
    }

    private fun applySessionState(reviews: OfferReviews) {
        if (reviews.reviews != null) {
            applyReviewsPage(reviews.reviews!!)
        }
        when (val summary = reviews.reviewSummary) {
            is SummaryState.None -> {
                state.update { it.copy(reviewsSummary = ReviewSummary(true, null)) }
            }
            is SummaryState.Summary2 -> {
                state.update { it.copy(reviewsSummary = ReviewSummary(false, summary.summary)) }
            }
        }
    }

    private fun applyReviewsPage(reviews: Reviews) {
        state.update {
            it.copy(
                metaReviews = reviews.metaRatings,
                tooltip = reviews.expediaEpsInfoText
            )
        }
        // Rows are rebuilt from the session only while the list is empty, so later session updates
        // do not undo translations already shown. translationsAllowed is read from the session's
        // current reviews rather than from the page passed in.
        if (state.value.reviews.isEmpty()) {
            state.update {
                it.copy(
                    translationsAllowed = reviewsSession.currentState.reviews?.translationsAllowed ?: false
                )
            }
            updateReviewItems()
        }
        updateAllTranslated()
    }

    private fun updateReviewItems() {
        state.update {
            it.copy(
                reviews = reviewsSession.currentState.reviews?.reviews?.map { item -> LoadingReviewItem(false, item) }
                    ?: emptyList()
            )
        }
    }

    private fun replaceReviewItem(index: Int, item: LoadingReviewItem) {
        state.update {
            val list = it.reviews.toMutableList()
            // This throws if the index is outside the current list.
            list[index] = item
            it.copy(reviews = list)
        }
        // Recomputed after every single replacement, so translate-all state follows per-row
        // changes; every replacement, including the loading step, also sends a tracking event.
        updateAllTranslated()
        tracker.trackView(trackingState.trackingScreen).withCategoryActionLabel(
            category = "offer_details_reviews",
            action = "translate_single_review",
            label = when (item.reviewItem.state) {
                ReviewItemState.TRANSLATED -> "translate"
                else -> "original"
            }
        ).send()
    }

    private fun updateAllTranslated() {
        state.update {
            // all() on an empty list is true, so with no reviews allTranslated becomes true, and
            // the next translate-all click takes the reset branch.
            it.copy(allTranslated = state.value.reviews.all { reviewItem ->
                reviewItem.reviewItem.state == ReviewItemState.TRANSLATED
            })
        }
    }

    /**
     * Kotlin initializes properties in declaration order, so this is set after the init block; the
     * paths started from init do not send tracking.
     */
    override val trackingState = TrackingScreen.REVIEWS.remember()

    //CHECKSTYLE:ON

    companion object {
        // Key under which the State is kept in the saved state.
        private const val STATE_KEY = "reviews_view_model_state"
    }

    /**
     * Each index in these events is a position in State.reviews.
     */
    sealed class ReviewsEvent : BaseEvent() {
        data class OnReviewVisibilityEvent(
            val index: Int,
            val event: VisibilityState
        ) : ReviewsEvent()

        data class TranslateReview(val index: Int) : ReviewsEvent()
        data object TranslateAllClick : ReviewsEvent()
        data class ShowProvider(val providerName: String) : ReviewsEvent()
        data object HideBottomSheet : ReviewsEvent()
        data object ShowTooltip : ReviewsEvent()
        data object OpenHowReviewsCollected : ReviewsEvent()
    }

    @Parcelize
    data class LoadingReviewItem(
        val isLoading: Boolean,
        val reviewItem: ReviewItem
    ) : Parcelable

    @Parcelize
    data class ReviewSummary(val isLoading: Boolean, val text: String?) : Parcelable

    @Parcelize
    data class State(
        val allTranslated: Boolean,
        val translateOnDemand: Boolean,
        val reviews: List<LoadingReviewItem>,
        val metaReviews: List<Parcelable>,
        val tooltip: String?,
        val ratingCount: Int?,
        val ratingLabel: String?,
        val reviewsSummary: ReviewSummary,
        val stars: Float?,
        val visibleProviderInfoName: String?,
        val isTooltipVisible: Boolean,
        val translationsAllowed: Boolean,
        val howReviewsCollectedUrl: UrlString?
    ) : Parcelable
}
