/*
 * Hosts the reviews screen inside a Compose fragment. It collects the view model's uiState as
 * Compose state and turns each emitted value into a screen state through reviewsScreenStateMapper.
 * It then passes that screen state to showScreen. Each callback from showScreen becomes a
 * ReviewsEvent or a NavigationEvent and goes back through viewModel.dispatchEvent. State therefore
 * flows out of the view model and user actions flow back into it in one loop.
 */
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
import fragmentviewmodel.lazyViewModel

class ReviewsFragment : MviComposeFragment<FragmentState>() {

    /**
     * The view model is created lazily on first access, using savedViewModelFactory.
     */
    override val viewModel: ReviewsViewModel by lazyViewModel(this, ReviewsViewModel::class) { savedViewModelFactory }

    /**
     * Must be assigned before the first composition. composeContent reads it, and an unset lateinit
     * throws.
     */
    lateinit var reviewsScreenStateMapper: ReviewsUiMapper

    @Composable
    override fun composeContent() {
        // When uiState emits a new value, composition runs again and the screen state is rebuilt.
        val uiState by viewModel.uiState.collectAsState()

        // The mapper runs on every recomposition, so it rebuilds the screen state from the latest
        // uiState each time.
        showScreen(
            screenState = reviewsScreenStateMapper.buildScreenState(uiState),
            onBackClick = { viewModel.dispatchEvent(NavigationEvent.GoBack) },
            translateAllClick = { viewModel.dispatchEvent(TranslateAllClick) },
            translateReviewClick = { viewModel.dispatchEvent(TranslateReview(it)) },
            onReviewVisible = { position, event ->
                viewModel.dispatchEvent(OnReviewVisibilityEvent(position, event))
            },
            showProvider = { viewModel.dispatchEvent(ShowProvider(it)) },
            showTooltip = { viewModel.dispatchEvent(ShowTooltip) },
            openHowReviewsCollected = { viewModel.dispatchEvent(OpenHowReviewsCollected) },
            hideBottomSheet = { viewModel.dispatchEvent(HideBottomSheet) },
        )
    }
}
