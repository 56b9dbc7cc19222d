/*
 * Shows the reviews for one Offer carried in the launching intent, with a link-based adapter for
 * the booking-com variant and a second adapter otherwise. A ReviewsViewModel is built from the
 * intent extras, and each state it emits sets the list, loader, error view, translation controls
 * and rating header. Scroll changes of the content view are debounced and passed to a
 * ScrollTracker attached to the reviews list, and items it reports visible ask the view model to
 * auto-translate them. The tracker is created in bindViewModel, reset when translation is toggled
 * so visibility is reported again, and released in onDestroy.
 */
package com.teldevo.ui.screens.reviews

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui4.BaseActivity2
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.Rating
import com.teldevo.shared.common.tracking.TrackingScreen
import app.ui3.SegmentedRow
import app.ui.setComposeContent
import app.databinding.ReviewsBinding
import app.decoration.DividerDecoration
import app.util2.ScreenInfo
import app.dialogs.DialogWithLinks
import extensions.ifNotNull
import app.context.onClick
import app.search.util.BrandNameHelper
import app.impression.ScrollTracker
import app.impression.VisibilityState
import app.insets.InsetsTracker
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import app.resources2.LayoutIds
import metareviews.MetaReviewListAdapter
import navigation.routes.RouteNavigator
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import reviews.ReviewTranslationHelper
import reviews.ReviewsService
import app.args.UriArgs
import app.ui.common.ViewUtils

class ReviewsActivity: BaseActivity2<ReviewsBinding, ReviewsViewModel>() {

    /**
     * Assigned in setupScrollTracking and cleared in onDestroy. It is nullable, so the debounced
     * collector and the translate handler do nothing while it is absent.
     */
    private var impressionTracking: ScrollTracker? = null

    companion object {
        /**
         * The keys "offer" and "isBookingCom" must match the ones read in shouldCreate and
         * createViewModel. The receiving side reads a missing flag as false.
         */
        fun createIntent(context: Context, offer: Offer, isBookingCom: Boolean): Intent {
            val intent = Intent(context, ReviewsActivity::class.java)
            intent.putExtra("offer", offer)
            intent.putExtra("isBookingCom", isBookingCom)
            return intent
        }
    }

    /**
     * Both callbacks ignore empty URLs. Otherwise each records its own tracking event and opens
     * the URL through the view model. It is inner so that it can reach the activity's viewModel.
     */
    inner class ReviewLinkListener : ReviewsAdapter.ReviewListener {
        override fun onReviewClicked(url: String) {
            if (!TextUtils.isEmpty(url)) {
                viewModel.trackBookingComTap()
                dispatchOpenUri(Uri.parse(url))
            }
        }

        override fun onLinkClicked(url: String) {
            if (!TextUtils.isEmpty(url)) {
                viewModel.trackBookingComMore()
                dispatchOpenUri(Uri.parse(url))
            }
        }
    }

    @Inject
    lateinit var offerRatings: ReviewsService
    @Inject
    internal lateinit var reviewTranslationManager: ReviewTranslationHelper
    @Inject
    lateinit var openCustomTabRouteFactory: UriArgs
    @Inject
    lateinit var navigationController: RouteNavigator

    /**
     * Creation goes ahead only when the offer extra is present and not marked removed.
     */
    override fun shouldCreate(savedInstanceState: Bundle?): Boolean {
        val offer = intent.getParcelableExtra<Offer>("offer")
        return offer != null && !offer.isRemoved
    }

    override fun getLayoutId(): Int = LayoutIds.reviews_activity

    override fun createViewModel(savedInstanceState: Bundle?): ReviewsViewModel {
        // The extra is read as a Parcelable and cast to Offer. A missing isBookingCom extra
        // defaults to false.
        val offer = intent.getParcelableExtra<Parcelable>("offer")!! as Offer
        val isBookingCom = intent.getBooleanExtra("isBookingCom", false)
        return ReviewsViewModel(this, tracker, offer, offerRatings, isBookingCom, reviewTranslationManager)
    }

    override fun bindViewModel(binding: ReviewsBinding, viewModel: ReviewsViewModel) {
        // Insets are applied only on phones: the top inset pads the toolbar and the bottom inset
        // pads the content layout.
        if (!ScreenInfo.instance.isTablet()) {
            InsetsTracker.attach(binding.root) { top, bottom ->
                bindBindingSpacing(binding, top, bottom)
            }
        }
        // Tablets show a close icon, phones a back arrow.
        val navigationIcon = if (ScreenInfo.instance.isTablet()) {
            DrawableRes2.ic_close_24dp
        } else {
            DrawableRes2.ic_arrow_left_light_24dp
        }
        apply(binding.toolbar, true, true, true, navigationIcon)
        // Clearing the AppBarLayout scroll flags on tablets keeps the toolbar from scrolling away
        // with the content.
        if (ScreenInfo.instance.isTablet() && binding.toolbar.layoutParams is AppBarLayout.LayoutParams) {
            (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        }

        // The variant picks both the toolbar title and the adapter. Both adapters are typed as
        // BaseReviewsAdapter, so the state observer can push reviews without knowing which one is
        // in use.
        val reviewsAdapter: BaseReviewsAdapter = if (viewModel.isBookingCom) {
            supportActionBar?.setTitle(StringResourceIds.app_reviews_bookingcom_toolbar_title)
            ReviewsAdapter(this, ReviewLinkListener())
        } else {
            supportActionBar?.setTitle(StringResourceIds.app_reviews_title)
            ReviewsAdapter2(this, viewModel)
        }
        val metaReviewsAdapter = MetaReviewListAdapter()
        binding.raReviewsRecycler.run {
            adapter = reviewsAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerDecoration.create(DrawableRes2.divider_dark_thicker))
            itemAnimator = null
            // Nested scrolling is off, so this list moves with svContent, whose scroll events
            // drive the impression checks.
            isNestedScrollingEnabled = false
        }
        binding.rvMetaReviews.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            itemAnimator = null
            isNestedScrollingEnabled = false
            adapter = metaReviewsAdapter
        }

        binding.raErrorView.setOnRetryListener { onRetryClicked(viewModel, it) }

        // The rating header is bound once from the offer, not from state. Its visibility is still
        // decided on every state.
        viewModel.offer.ratings.ifNotNull { rating ->
            bindRatingStars(binding, rating)
        }

        // Each emission recomputes every visibility from scratch. The info click listener is set
        // again each time, so it uses the latest tooltip text.
        viewModel.state.observe(this) { state ->
            binding.ivInfo.isVisible = !state.tooltip.isNullOrBlank()
            binding.ivInfo.onClick {
                showReviewTooltip(binding, state.tooltip)
            }
            state.reviews?.let {
                reviewsAdapter.updateReviews(it)
            }
            state.metaReviews?.let {
                metaReviewsAdapter.setReviews(it)
            }

            // The count row needs a star value, at least one review and the non-booking variant.
            // For example, 3 reviews with starValue 4.2 show it, while 0 reviews or a null
            // starValue hide it.
            binding.raReviewCountLayout.isVisible = viewModel.offer.ratings?.starValue != null &&
                (state.reviews?.size ?: 0) > 0 && !viewModel.isBookingCom
            // The count falls back to 0 while reviews are still null.
            binding.tvWrittenReviewCount.text = BrandNameHelper.format(
                getString(StringResourceIds.app_details_review_written_count),
                state.reviews?.size ?: 0
            )
            binding.rvMetaReviews.isVisible =
                !viewModel.isBookingCom && state.error == null && !state.metaReviews.isNullOrEmpty()

            // Translation is offered only when at least one review has a reviewId, there is no
            // error and the variant is not booking-com. The same flag controls the attribution
            // label and its divider.
            val enableTranslation = state.reviews?.any { it.reviewId != null } == true &&
                !viewModel.isBookingCom && state.error == null
            binding.raTranslateContainerButton.isVisible = enableTranslation
            // When everything is translated, the button offers to show the original language
            // instead.
            binding.raTranslateButton.setText(
                if (state.allTranslated) {
                    StringResourceIds.app_reviews_show_original_language
                } else {
                    StringResourceIds.app_reviews_translate_reviews
                }
            )

            binding.tvPoweredByGoogle.isVisible = enableTranslation
            binding.dividerTranslationButton.isVisible = enableTranslation

            // The list and the loader never show together: null reviews without an error means
            // loading, and any error hides both in favour of the error view.
            binding.raReviewsRecycler.isVisible = state.reviews != null && state.error == null
            binding.raLoaderLayout.isVisible = state.reviews == null && state.error == null

            binding.raErrorView.apply {
                isVisible = state.error != null
                if (state.error != null) {
                    setError(state.error.localizedMessage)
                    // A null error key becomes an empty title.
                    setErrorTitle(state.error.key ?: "")
                }
            }

            binding.ratingsViewBinding.root.isVisible = !viewModel.isBookingCom &&
                viewModel.offer.ratings?.starValue != null && state.error == null
        }

        // This runs after the recycler has its adapter and layout manager, because the tracker
        // attaches to that recycler.
        setupScrollTracking()
        binding.raTranslateButton.onClick {
            onTranslateClicked(viewModel)
        }
    }

    private fun showReviewTooltip(binding: ReviewsBinding, text: String?) {
        // Null tooltip text is shown as an empty string, and links inside the dialog open through
        // openTooltipUrl. A tooltip view event is sent each time the dialog is shown.
        DialogWithLinks.DialogFactory.createWithoutTitle(binding.root.context, text ?: "") { url ->
            openTooltipUrl(url)
        }.show()
        tracker.trackView(TrackingScreen.REVIEW_TOOLTIP).send()
    }

    private fun openTooltipUrl(url: String) {
        // Tooltip links navigate directly through navigationController, while review links go
        // through the view model in dispatchOpenUri.
        navigationController.navigateActivity(openCustomTabRouteFactory.create(UriArgs.Args(url)), this)
    }

    override fun onDestroy() {
        // Detaching from the recycler and clearing the reference stops any further visibility
        // callbacks and recalculations after destruction.
        impressionTracking?.detach()
        impressionTracking = null
        super.onDestroy()
    }

    private fun onTranslateClicked(viewModel: ReviewsViewModel) {
        viewModel.onTranslateToggle()
        // Resetting before recalculating makes items already on screen report VISIBLE again, so
        // they reach autoTranslateReview under the new translation setting.
        impressionTracking?.reset()
        impressionTracking?.recalculateVisibility()
    }

    private fun onRetryClicked(viewModel: ReviewsViewModel, it: View) {
        // The result of the reload reaches the screen through the state observer.
        viewModel.retryLoad()
    }

    private fun bindBindingSpacing(binding: ReviewsBinding, top: Int, bottom: Int) {
        ViewUtils.applyTopInset(binding.toolbar, top)
        ViewUtils.applyBottomInset(binding.contentLayout, bottom)
    }

    private fun bindRatingStars(binding: ReviewsBinding, rating: Rating) {
        binding.ratingsViewBinding.setRating(rating)
        binding.ratingsViewBinding.ratingView.setComposeContent {
            // A missing star value is drawn as 0.0.
            SegmentedRow(rating.starValue ?: 0.0f)
        }
    }

    private fun dispatchOpenUri(uri: Uri) {
        // Review links are routed through the view model's navigate rather than started directly.
        viewModel.navigate(openCustomTabRouteFactory.create(UriArgs.Args(uri.toString())))
    }

    private fun setupScrollTracking() {
        impressionTracking = ScrollTracker().apply {
            setImpressionListener(::onItemVisibilityChanged)
        }

        // With one extra buffer slot and DROP_OLDEST, tryEmit from the scroll listener never
        // suspends and never fails. A burst of scroll events collapses into one pending signal.
        val scrollChangeFlow = MutableSharedFlow<Boolean>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        // The listener is on svContent rather than on the recycler, because the recycler's nested
        // scrolling is disabled.
        binding.svContent.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            scrollChangeFlow.tryEmit(true)
        })

        // Re-check visible items once scrolling has settled
        lifecycleScope.launch {
            // Recalculation fires only after 200 ms with no new scroll event. Scrolling through 10
            // frames 16 ms apart therefore triggers one check, about 200 ms after the last frame.
            // The collector runs in lifecycleScope, which cancels it when the activity is
            // destroyed.
            scrollChangeFlow.debounce(200.milliseconds)
                .collect {
                    impressionTracking?.recalculateVisibility()
                }
        }

        // The tracker is attached after its impression listener has been set.
        impressionTracking?.attach(binding.raReviewsRecycler)
    }

    /**
     * Each review that reports VISIBLE is translated while translate-all is on. The position comes
     * from the adapter that bound the holder.
     */
    private fun onItemVisibilityChanged(viewHolder: RecyclerView.ViewHolder, state: VisibilityState) {
        // States other than VISIBLE are ignored.
        if (state == VisibilityState.VISIBLE) {
            viewModel.autoTranslateReview(viewHolder.bindingAdapterPosition)
        }
    }
}
