package com.teldevo.reviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import com.teldevo.reviews.ReviewsViewModel.ReviewsEvent.HideBottomSheet
import com.teldevo.reviews.ReviewsViewModel.ReviewsEvent.OnReviewVisibilityEvent
import com.teldevo.reviews.ReviewsViewModel.ReviewsEvent.OpenHowReviewsCollected
import com.teldevo.reviews.ReviewsViewModel.ReviewsEvent.ShowProvider
import com.teldevo.reviews.ReviewsViewModel.ReviewsEvent.ShowTooltip
import com.teldevo.reviews.ReviewsViewModel.ReviewsEvent.TranslateAllClick
import com.teldevo.reviews.ReviewsViewModel.ReviewsEvent.TranslateReview
import app.screen.NavViewModel.NavigationEvent
import fragmentviewmodel.FragmentState

class ReviewsFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: ReviewsViewModel by viewModelLazy(this, ReviewsViewModel::class)

    /**
     * Must be assigned before the first composition. renderContent reads it, and an unset lateinit
     * throws.
     */
    lateinit var reviewsScreenStateMapper: ReviewsUiMapper

    @Composable
    override fun renderContent() {
        // Recomposes on every uiState emission, and the mapper below rebuilds the screen state
        // each time.
        val uiState by viewModel.uiState.collectAsState()

        // Callbacks only forward events to the view model; the fragment keeps no state. The
        // how-reviews-collected callback maps to ShowProvider, and its rating variant maps to
        // OpenHowReviewsCollected.
        screenLayout(
            screenState = reviewsScreenStateMapper.buildScreenState(uiState),
            onBackClick = { viewModel.dispatchEvent(NavigationEvent.GoBack) },
            onTranslateAll = { viewModel.dispatchEvent(TranslateAllClick) },
            onTranslateReview = { viewModel.dispatchEvent(TranslateReview(it)) },
            trackReviewVisibility = { position, event ->
                viewModel.dispatchEvent(OnReviewVisibilityEvent(position, event))
            },
            onOpenHowReviewsCollected = { viewModel.dispatchEvent(ShowProvider(it)) },
            onActionButtonTooltipClicked = { viewModel.dispatchEvent(ShowTooltip) },
            onOpenHowReviewsCollectedRating = { viewModel.dispatchEvent(OpenHowReviewsCollected) },
            onDismiss = { viewModel.dispatchEvent(HideBottomSheet) },
        )
    }
}
