package comparison

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.args.SearchArgs
import app.di.orders.SearchDataViewModel
import app.tracking.Tracker
import app.ui.common.WishListTracker
import app.ui.common.WishlistUseCase
import fragmentviewmodel.FactoryViewModelFactory

/**
 * Builds ComparisonFragment's view model from its SavedStateHandle (the ComparisonState of the
 * route) and the activity's SearchDataViewModel, which holds the search data a comparison opened
 * from the search list reads.
 */
class ComparisonFeedViewModelFactory(
    private val comparisonFeedFactory: OfferFeedWithPricesFactory,
    private val tracker: Tracker,
    private val wishListActionManager: WishlistUseCase,
    private val wishlistTracker: WishListTracker,
    private val openDetailsRouteFactory: SearchArgs,
) : FactoryViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle, mainViewModel: SearchDataViewModel): ViewModel =
        ComparisonFeedViewModel(
            comparisonFeedFactory,
            tracker,
            wishListActionManager,
            wishlistTracker,
            openDetailsRouteFactory,
            mainViewModel,
            savedStateHandle,
        )
}
