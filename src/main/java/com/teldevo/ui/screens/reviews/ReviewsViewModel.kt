/*
 * Drives the reviews screen for a single offer: it loads a review summary through ReviewsService
 * and publishes it as an immutable State through a LiveData adapter. The loaded list lives in the
 * shared ratings object, and every screen update copies a list into State rather than editing it
 * in place. Translation works on two levels: a translate-all toggle, and per-position requests.
 * Both fetch missing translations, merge them through ReviewTranslationHelper, and then recompute
 * whether every shown review is translated. Nothing loads until initialize runs.
 */
package com.teldevo.ui.screens.reviews

import android.content.Context
import android.os.Bundle
import com.teldevo.logging.AppErrorCategory
import com.teldevo.reviews.model.Ratings
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.ExceptionMapper
import app.errors2.HtgErrorUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.context.toStateAdapter
import app.context.update
import livedata.NonNullLiveData
import app.lifecycle2.NonNullLiveData as MutableNonNullLiveData
import app.ui4.ContextPresenter
import reviews.ReviewTranslationHelper
import reviews.ReviewsService
import app.tracking.ScreenTracked
import app.tracking.Tracker

/**
 * Presenter that sends one analytics event per user action, on top of the state it keeps for the
 * reviews screen.
 */
@ScreenTracked(TrackingScreen.REVIEWS)
class ReviewsViewModel internal constructor(
    context: Context,
    tracker: Tracker,
    val offer: Offer,
    private val offerRatings: ReviewsService,
    val isBookingCom: Boolean,
    private val reviewTranslationManager: ReviewTranslationHelper,
) : ContextPresenter(context, tracker) {

    /**
     * The error is null when there is no error. The reviews field always receives a new list
     * instance, so observers see a change even when the items are the same.
     */
    data class State(
        val allTranslated: Boolean,
        val error: LocalizedException?,
        val reviews: List<Ratings.Review>?,
        val metaReviews: List<Ratings.Rating>?,
        val tooltip: String?
    )

    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        loadRatings()
    }

    /**
     * Starts with translation off, no error, empty lists and an empty tooltip.
     */
    private val mutableState = MutableNonNullLiveData(State(false, null, mutableListOf(), listOf(), ""))
    val state: NonNullLiveData<State> = mutableState.toStateAdapter()

    /**
     * Keeps the fetched review list; handleRatings replaces it, and the translation helper merges
     * translations into it.
     */
    private val ratings = Ratings()
    /**
     * Positions the user switched back to the original while translate-all was on;
     * autoTranslateReview skips these, and every toggle clears them.
     */
    private val translatedIndices = mutableListOf<Int>() // Required for Translate Single Review case

    /**
     * The user's translate-all choice; the State flag is this value OR translateAllRequested.
     */
    private var allTranslated = false
        private set
    /**
     * True when the helper reports that every displayed review is translated; a reload or a toggle
     * resets it.
     */
    private var translateAllRequested = false

    /**
     * Empties the shown list first, so stale reviews are not displayed while the reload runs.
     */
    fun retryLoad() {
        mutableState.update { it.clearReviews() }
        loadRatings()

        getTracker().trackView(trackingScreen).withCategoryActionLabel("error_retry", "error_retry").send()
    }

    fun trackBookingComTap() {
        getTracker().trackView(trackingScreen).withCategoryActionLabel("offer_details_reviews", "booking_com_tap")
            .send()
    }

    fun trackBookingComMore() {
        getTracker().trackView(trackingScreen).withCategoryActionLabel("offer_details_reviews", "booking_com_more")
            .send()
    }

    fun onTranslateToggle() {
        // Records the action being taken: translate when turning translate-all on, original when
        // turning it off.
        val value = if (allTranslated) "original" else "translate"
        getTracker().trackView(trackingScreen).withCategoryActionLabel("offer_details_reviews", "translate", value).send()

        toggleTranslateAll()
    }

    fun onTranslateSingleReview(position: Int) {
        // Excludes the review from automatic translation until the next toggle
        translatedIndices.add(position)

        updateReviewTranslation(position, false)

        getTracker().trackView(trackingScreen).withCategoryActionLabel("offer_details_reviews", "translate_single_review", "original").send()
    }

    fun translateReview(position: Int) {
        translateSelectedReviews(position)

        getTracker().trackView(trackingScreen).withCategoryActionLabel("offer_details_reviews", "translate_single_review", "translate").send()
    }

    /**
     * Acts only while translate-all is on. For example, if position 3 was reverted, it stays in
     * translatedIndices and no request is made.
     */
    fun autoTranslateReview(position: Int) {
        if (allTranslated && !translatedIndices.contains(position)) {
            translateSelectedReviews(position)
        }
    }

    /**
     * Clears any previous error, then delivers the summary on the main thread to handleRatings or
     * handleError.
     */
    private fun loadRatings() {
        mutableState.update { it.clearLoading() }
        offerRatings.fetchReviewSummary(offer.id)
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    handleRatings(it)
                },
                {
                    handleError(it)
                }
            )
    }

    private fun State.clearLoading() = copy(error = null)

    /**
     * Also handles failed translation fetches, so those surface as a screen error too.
     */
    private fun handleError(exception: Throwable) {
        HtgErrorUtils.logThrowable(exception, AppErrorCategory.utils)
        mutableState.update { it.withError(exception) }
    }

    private fun State.withError(throwable: Throwable) =
        copy(error = ExceptionMapper.toLocalizedException(context, throwable))

    private fun State.clearReviews() = copy(reviews = mutableListOf())

    private fun handleRatings(ratings: Ratings) {
        // This is a reference check: only a different list instance resets its items' translated
        // flags and updates the meta ratings and tooltip.
        if (ratings.list !== this.ratings.list) {
            ratings.list?.forEach { // Clear individual ratings translated flag
                it.isTranslated = false
            }
            this.ratings.list = ratings.list
            mutableState.update { it.withRatingsMeta(ratings) }
        }

        // Refresh feed by setting same ratings to trigger state change
        translateAllRequested = false
        mutableState.update { it.withTranslateAllRequested(translateAllRequested) }
        refreshReviews()
    }

    /**
     * If every review is already translated, this turns both flags off and republishes the list.
     * Otherwise it flips allTranslated. Turning it on does not refresh the list; per-position
     * auto-translation handles that instead.
     */
    private fun toggleTranslateAll() {
        translatedIndices.clear()

        if (translateAllRequested) {
            setTranslateAllRequested(false)
            setAllTranslated(false)
            refreshReviews()
        } else {
            setAllTranslated(!allTranslated)
            if (!allTranslated) {
                refreshReviews()
            }
        }
    }

    private fun setAllTranslated(active: Boolean) {
        allTranslated = active
        mutableState.update { it.withAllTranslated(active) }
    }

    private fun State.withRatingsMeta(ratings: Ratings) = copy(
        metaReviews = ratings.metaRatings,
        tooltip = ratings.expediaEpsInfoText
    )

    private fun setTranslateAllRequested(active: Boolean) {
        translateAllRequested = active
        mutableState.update { it.withTranslateAllRequested(active) }
    }

    /**
     * Copies the list into a new MutableList, or an empty one when it is null, so the State always
     * holds a fresh instance.
     */
    private fun refreshReviews() {
        val list = ratings.list
        mutableState.update {
            it.copy(reviews = list?.let { reviews -> mutableListOf(*reviews.toTypedArray()) } ?: mutableListOf())
        }
    }

    /**
     * Combines the requested value with the current allTranslated field. For example, a field of
     * false and an argument of true gives a State flag of true.
     */
    private fun State.withTranslateAllRequested(active: Boolean) =
        copy(allTranslated = this@ReviewsViewModel.allTranslated || active)

    /**
     * Mirrors withTranslateAllRequested, but takes translateAllRequested from the field instead.
     */
    private fun State.withAllTranslated(active: Boolean) =
        copy(allTranslated = translateAllRequested || active)

    /**
     * If the user translates every review by hand, this turns the toggle on.
     */
    private fun updateTranslateAllRequested() {
        setTranslateAllRequested(reviewTranslationManager.allTranslated(mutableState.value.reviews))
    }

    /**
     * Returns silently when there is no list or the review has no id. It reuses a translation the
     * helper already holds, and otherwise fetches only this one review.
     */
    private fun translateSelectedReviews(reviewIndex: Int) {
        val currentRatings = ratings.list?.get(reviewIndex) ?: return
        val reviewId = currentRatings.reviewId ?: return

        if (reviewTranslationManager.hasTranslatedReview(ratings, reviewId)) {
            updateReviewTranslation(reviewIndex)
        } else {
            offerRatings.fetchReviews(offer.id, listOf(reviewId))
                .compose(untilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        applyTranslatedReviews(reviewIndex, it)
                    },
                    {
                        handleError(it)
                    }
                )
        }
    }

    private fun applyTranslatedReviews(itemPosition: Int, response: Ratings) {
        // A response without translatedList leaves the screen unchanged.
        val translatedReviews = response.translatedList ?: return

        reviewTranslationManager.updateTranslatedList(ratings, translatedReviews)

        updateReviewTranslation(itemPosition)
    }

    /**
     * The helper builds the new list from ratings and the currently shown reviews, with this
     * position set to translated or original. This must run before updateTranslateAllRequested,
     * which reads the list just published.
     */
    private fun updateReviewTranslation(itemPosition: Int, translated: Boolean = true) {
        val reviews = reviewTranslationManager.withTranslatedReview(
            ratings,
            mutableState.value.reviews,
            itemPosition,
            translated,
        )

        mutableState.update { it.withReviewList(reviews) }

        updateTranslateAllRequested()
    }

    private fun State.withReviewList(reviews: List<Ratings.Review>?): State = copy(reviews = reviews)
}
