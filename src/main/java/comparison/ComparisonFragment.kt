/*
 * Shows offers being compared in a RecyclerView, with a header row followed by the view model's
 * comparison items, and reacts to wishlist results with a snackbar, a toast or a help prompt.
 * onViewCreated binds the layout and registers header and offer-card delegates on one adapter. It
 * then observes commandState to resubmit the list and redraw the discount tooltip in a Compose
 * container. A second observer sends each SearchState from pendingWishlistLiveData through
 * handleUiState, while the menu's clear action and back navigation call into the view model.
 */
package comparison

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import app.screen.BaseFragment
import com.teldevo.feature.shared.base.activity.BaseActivity
import app.databinding.ComparisonFragmentBinding
import app.delegates.DelegateListAdapter
import app.theme2.AppTheme
import app.booking.summary.discountTooltip
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import javax.inject.Inject
import app.resources2.LayoutIds
import app.offers.price.OfferPriceModelFactory
import app.resources.DrawableRes2
import app.resources.IdRes
import app.resources.MenuRes
import app.resources.StringResourceIds
import app.theme.ThemeProvider
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.FragmentState
import fragmentviewmodel.ViewModelFactory
import fragmentviewmodel.lazyViewModel
import fragmentviewmodel.savedViewModel
import app.ui.common.SearchState
import app.ui.common.WishlistSnackbar

class ComparisonFragment : BaseFragment(
    LayoutIds.comparison_fragment
) {
    // Resolves the view model through whichever factory type the base fragment provides
    override val viewModel: ComparisonFeedViewModel by lazy {
        val factory = savedViewModelFactory as ViewModelFactory
        // Only the FactoryViewModelFactory branch also hands searchViewModel to the view model;
        // the FragmentState branch supplies just the factory.
        when (factory) {
            is FragmentState ->
                lazyViewModel(this, ComparisonFeedViewModel::class) { factory }.value
            is FactoryViewModelFactory ->
                savedViewModel(ComparisonFeedViewModel::class, factory, searchViewModel).value
        }
    }

    /**
     * Read only when the FactoryViewModelFactory branch builds the view model.
     */
    private val searchViewModel: SearchDataViewModel by mainViewModelDelegate()

    @Inject
    lateinit var wishListUiHelper: WishlistSnackbar

    @Inject
    lateinit var compositionPriceStateFactory: OfferPriceModelFactory

    @Inject
    lateinit var currentThemeInteractor: ThemeProvider

    @Composable
    private fun showDialog(
        text: String?,
        onDismissRequest: () -> Unit
    ) {
        // A null or empty text draws nothing, so once the view model clears the tooltip, the next
        // commandState emission removes the dialog.
        if (!text.isNullOrEmpty()) {
            AppTheme.theme(
                colors = AppTheme.colorScheme(currentThemeInteractor.isLightTheme())
            ) {
                discountTooltip(
                    discountTooltip = text,
                    onDismissRequest = onDismissRequest,
                )
            }
        }
    }

    private fun observeFeedState(adapter: DelegateListAdapter, binding: ComparisonFragmentBinding) {
        viewModel.pendingWishlistLiveData.observe(viewLifecycleOwner) {
            handleUiState(adapter, binding, it)
        }
    }

    private fun handleUiState(
        adapter: DelegateListAdapter,
        binding: ComparisonFragmentBinding,
        uiState: SearchState
    ) {
        when (uiState) {
            is SearchState.AddSuccess -> {
                // Signed-in users get a snackbar whose action opens details for the same offer;
                // otherwise help is shown only when showSignUp is set, and nothing happens if
                // neither holds.
                if (uiState.isAuthenticated) {
                    wishListUiHelper.showAddedSnackbar(binding.root.context, binding.root, navigateToEdit = {
                        retryAction(uiState)
                    })
                } else if (uiState.showSignUp) {
                    viewModel.showHelp()
                }
            }
            is SearchState.RemovingFailed -> {
                // Rebinds every row before the error toast, so each card redraws from the
                // adapter's current data.
                adapter.notifyDataSetChanged()
                wishListUiHelper.showErrorToast(binding.root.context, uiState.t)
            }
            is SearchState.AddError -> {
                adapter.notifyDataSetChanged()
                wishListUiHelper.showErrorToast(binding.root.context, uiState.t)
            }
            SearchState.Idle, SearchState.Empty -> {
                // no action
            }
        }
    }

    private fun retryAction(uiState: SearchState) {
        // The cast holds because the only caller is the AddSuccess branch; any other state would
        // throw ClassCastException.
        with(uiState as SearchState.AddSuccess) {
            viewModel.openOfferDetails(offer, position, searchParams)
        }
    }

    override fun supportsBackNavigation(): Boolean {
        // Every back press asks the view model to close, and the method returns false each time.
        viewModel.close()
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so the comparison menu is not added
        // twice.
        menu.clear()
        inflater.inflate(MenuRes.comparison_fragment, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the clear item is handled here; any other item falls through to the base class.
        return if (item.itemId == IdRes.cfMenuClear) {
            viewModel.clearAll()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ComparisonFragmentBinding.bind(view)

        super.onViewCreated(view, savedInstanceState)
        val adapter = DelegateListAdapter()

        val headerDelegate = ComparisonHeaderDelegate()
        adapter.registerDelegate(headerDelegate, ComparisonHeaderDelegate.ComparisonHeaderItem::class, headerDelegate)
        // The wishlist callback adds the localized favorite title, resolved from resources at
        // click time.
        val itemDelegate = OfferCardDelegate(
            viewModel::removeFromComparison,
            viewModel::openFeedDetails,
            { item, pos ->
                viewModel.toggleWishlist(
                    item,
                    pos,
                    resources.getString(StringResourceIds.app_wishlist_favorite_title),
                )
            },
            viewModel::updateDiscountTooltip,
            compositionPriceStateFactory,
            currentThemeInteractor
        )
        adapter.registerDelegate(
            itemDelegate,
            ComparisonItem::class,
            itemDelegate
        )

        binding.recyclerView.adapter = adapter

        viewModel.commandState.observe(viewLifecycleOwner) {
            // Each emission replaces the Compose content, so the dialog always follows the latest
            // activeDiscountTooltip.
            binding.composeContainer.setContent {
                showDialog(
                    text =  it.activeDiscountTooltip,
                    onDismissRequest = { viewModel.clearDiscountTooltip() }
                )
            }
            // The header is always prepended, so the list holds at least one row even when
            // comparisonItems is empty.
            adapter.submitList(
                listOf(
                    ComparisonHeaderDelegate.ComparisonHeaderItem()
                ) + it.comparisonItems
            )
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        observeFeedState(adapter, binding)
        // Assumes the host activity is a BaseActivity; any other host throws ClassCastException
        // here.
        with(activity as BaseActivity) {
            apply(
                toolbar = binding.toolbar,
                showTitle = true,
                showHome = true,
                showUp = true,
                icon = DrawableRes2.ic_close_24dp,
            )
        }
        // Without this call, onCreateOptionsMenu and the clear action would never run.
        setHasOptionsMenu(true)
    }

    companion object
}
