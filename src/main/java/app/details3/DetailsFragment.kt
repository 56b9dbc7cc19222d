/*
 * Shows an offer's details in a horizontal list under a collapsing toolbar. The view model is
 * built in onBindingCreated from the parsed fragment arguments, and the toolbar, list,
 * wishlist-state, help-menu and guest-result wiring is set up only after that, because each of
 * them reads viewModel. Results from the calendar and services activities come back through the
 * launchers from createActivityLaunchers, and only RESULT_OK results reach the view model. In
 * portrait the fragment listens to app bar offsets to shift each row's booking view, and
 * onDestroyView undoes that listener and detaches the adapter.
 */
package app.details3

import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import app.args.DetailsResultArgs
import app.args.SearchArgs
import app.calendar2.AvailabilityCalendarAction
import app.context.getColor
import app.databinding.DetailsToolbarBinding
import app.details2.DetailsViewModelFactory
import app.di.orders.mainViewModelDelegate
import app.errors2.HtgErrorUtils
import app.insets.InsetsTracker
import app.messaging.BindingObservables
import app.navigation.flow.ServicesActivityLauncher
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources.IdRes
import app.resources.MenuRes
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.search6.SearchDataCache
import app.booking.util.SystemBarStyle
import app.auth.navigation.ShowSignUpPromptDialog
import app.profile.providers.SearchArgsParser
import app.tracking.Tracker
import app.ui.common.SearchState
import app.ui.common.ViewUtils
import app.ui.common.WishlistSnackbar
import app.ui4.BaseBindingFragment
import app.util2.ScreenInfo
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.logging.AppErrorCategory
import com.teldevo.ui.screens.details.DetailsBaseViewModel
import com.teldevo.ui.screens.details.components.DetailsLinearLayoutManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * This class represent the UI which provide all the details relative to an offer.
 */
class DetailsFragment : BaseBindingFragment<DetailsBaseViewModel, DetailsToolbarBinding>(),
    AppBarLayout.OnOffsetChangedListener,
    HasAndroidInjector {

    /**
     * Builds the view model in onBindingCreated from the parsed search arguments and an optional
     * search data cache.
     */
    @Inject
    lateinit var detailsViewModelFactory: DetailsViewModelFactory

    @Inject
    lateinit var eventTracker: Tracker

    /**
     * Returned by androidInjector(), the HasAndroidInjector entry point Dagger uses to inject
     * objects attached to this fragment.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Shows the error toast and the added snackbar for the wishlist states handled in handleState.
     */
    @Inject
    lateinit var wishListUiHelper: WishlistSnackbar

    /**
     * Registers the guest-result listener for the DETAILS key in observeGuestsResults.
     */
    @Inject
    lateinit var jmGuestsResultRouteFactory: DetailsResultArgs


    /**
     * Built once, on the first read of backgroundDrawable, and reused for every later read.
     */
    private val presenterLazy: SystemBarStyle by lazy { createStyle() }

    private fun setupRecyclerView(view: RecyclerView, viewModel: DetailsBaseViewModel) {
        view.apply {
            // Items scroll horizontally; the adapter comes from the view model's list manager, so
            // setViewModel must have run first.
            layoutManager = DetailsLinearLayoutManager(this@DetailsFragment.context, RecyclerView.HORIZONTAL, false)
            adapter = viewModel.detailsListManager.getAdapter()
        }
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleState never touches a binding that is gone.
        viewModel.wishListState().observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: SearchState) {
        when (state) {
            is SearchState.AddError -> {
                // Redraws every row after the failed add, then shows the error toast for state.t.
                binding.list.adapter?.notifyDataSetChanged()
                wishListUiHelper.showErrorToast(binding.root.context, state.t)
            }
            is SearchState.AddSuccess -> {
                // Signed-in users get a snackbar whose action calls retrySearch; signed-out users
                // see the sign-up prompt only when showSignUp is set, and otherwise nothing is
                // shown.
                if (state.isAuthenticated) {
                    wishListUiHelper.showAddedSnackbar(binding.root.context, binding.root) {
                        retrySearch(state)
                    }
                } else if (state.showSignUp) {
                    viewModel.navigate(ShowSignUpPromptDialog())
                }
            }
            is SearchState.RemovingFailed -> {
                binding.list.adapter?.notifyDataSetChanged()
                wishListUiHelper.showErrorToast(binding.root.context, state.t)
            }
            // Idle and Empty change nothing on screen.
            SearchState.Idle, SearchState.Empty -> Unit
        }
    }

    private fun retrySearch(state: SearchState) {
        with(viewModel) {
            // The cast throws for any state other than AddSuccess; the only caller is the
            // AddSuccess branch of handleState.
            state as SearchState.AddSuccess
            onWishlistSnackbarAction(state.offer, state.position, state.searchParams)
        }
    }

    private fun resolveSearchDataProvider(args: SearchArgs.Args): SearchDataCache? =
        when (args.callerType) {
            // Only list, map and comparison-search callers share the main view model's search data
            // provider, and the cast throws if that provider is not a SearchDataCache; any other
            // caller type gets null.
            SearchArgs.CallerType.LIST, SearchArgs.CallerType.MAP, SearchArgs.CallerType.COMPARISON_SEARCH -> {
                mainViewModelDelegate().value.getSearchDataProvider() as SearchDataCache
            }
            else -> {
                null
            }
        }

    /**
     * Invalidates the options menu whenever the help menu visibility changes
     */
    private fun observeMenuVisibility() {
        // bindToLifecycle ends the subscription with the fragment, and each emitted visibility
        // value invalidates the menu.
        BindingObservables
            .fromBoolean(viewModel.helpMenuVisibility())
            .compose(bindToLifecycle())
            .subscribe { isComparisonComponentVisible -> invalidateMenuOnChange(isComparisonComponentVisible) }

    }

    private fun invalidateMenuOnChange(isComparisonComponentVisible: Boolean) {
        // Invalidation makes Android call onPrepareOptionsMenu again, which re-reads
        // helpMenuVisibility to show or hide the help item.
        requireActivity().invalidateOptionsMenu()
    }

    private fun applyInsets(binding: DetailsToolbarBinding, top: Int, bottom: Int) {
        // The top inset pads only the toolbar and the bottom inset pads only the list.
        ViewUtils.applyTopInset(binding.toolbar, top)
        ViewUtils.applyBottomInset(binding.list, bottom)
    }

    private fun handleFirstResult(result: ActivityResult) {
        // Any other result code is ignored; the extras passed on are null when the result carries
        // no data intent.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onAvailabilityCalendarResult(result.data?.extras)
        }
    }

    private fun handleSecondResult(result: ActivityResult) {
        // As with calendar results, only RESULT_OK is forwarded, and the extras may be null.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onServicesResult(result.data?.extras)
        }
    }

    private fun observeGuestsResults() {
        // Each result for the DETAILS key is cast to Arguments, which throws on any other type,
        // and is then handed to the view model.
        jmGuestsResultRouteFactory.registerResultListener(
            this, DetailsResultArgs.DetailsResultKey.DETAILS
        ) { handleGuestsResult(it as DetailsResultArgs.Arguments) }
    }

    private fun handleGuestsResult(it: DetailsResultArgs.Arguments) {
        viewModel.onGuestsResult(it)
    }

    private fun createStyle(): SystemBarStyle = SystemBarStyle(getColor(ColorRes2.transparent))

    private fun setToolbarScrollFlags(toolbar: Toolbar) {
        // In landscape the toolbar's scroll flags become only SCROLL_FLAG_ENTER_ALWAYS, which
        // replaces any flags from the layout; portrait keeps the layout's flags. Reassigning
        // layoutParams applies the change.
        if (ScreenInfo.instance.isLandscape) {
            val layoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            toolbar.layoutParams = layoutParams
        }
    }

    override val backgroundDrawable: SystemBarStyle get() = presenterLazy

    override fun onAttachContext(context: Context) {
        // Enabling the options menu makes Android call onCreateOptionsMenu and
        // onPrepareOptionsMenu for this fragment.
        setLayoutId(LayoutIds.details_fragment)
        setHasOptionsMenu(true)
    }

    override fun createActivityLaunchers(): Map<String, ActivityResultLauncher<Intent>> {
        // Launchers are keyed by the qualified class names of AvailabilityCalendarAction and
        // ServicesActivityLauncher; calendar results go to handleFirstResult and services results
        // go to handleSecondResult.
        return mapOf(
            AvailabilityCalendarAction::class.qualifiedName!! to
                    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                        handleFirstResult(it)
                    },
            ServicesActivityLauncher::class.qualifiedName!! to
                    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                        handleSecondResult(it)
                    }
        )
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Always returns false after notifying the view model.
        return false
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are already set when
        // base-class attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing drops any items already in the menu, so only the details menu remains.
        menu.clear()
        inflater.inflate(MenuRes.details_fragment, menu)
    }

    override fun onDestroyView() {
        try {
            // The listener is added only in portrait; a failure to remove it is logged under the
            // details category and teardown continues.
            binding.appBar.removeOnOffsetChangedListener(this)
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.details)
        }
        // Detaches the view model's adapter from the RecyclerView that is being destroyed.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // moves each item's booking view along with the app bar offset
        for (index in (0 until binding.list.childCount)) {
            // Rows without a booking view are skipped by the safe calls. Example: app bar height
            // 200 with offset -50 gives translationY -150, and when fully collapsed (offset -200)
            // it gives 0.
            binding.list.getChildAt(index)?.findViewById<View>(ViewIds.dliBookingView)?.translationY =
                (-(appBarLayout.height + verticalOffset)).toFloat()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item is consumed here; every other item goes to the superclass.
        if (item.itemId == IdRes.menu_help) {
            viewModel.onHelpClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The arguments bundle may be null and is passed on as is.
        viewModel.onScreenPaused(arguments)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(IdRes.menu_help)
        // findItem returns null when the menu lacks the help item; otherwise the item's visibility
        // follows the current helpMenuVisibility value.
        if (menuItem != null) {
            menuItem.isVisible = viewModel.helpMenuVisibility().get()
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        configureToolbar()
        super.onResume()
    }

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        // Null arguments or a null parse result fall through to the IllegalStateException at the
        // end, and the return on success skips it.
        arguments.let { arguments ->
            arguments?.let { args ->
                SearchArgsParser.parse(args)?.let { argument ->
                    detailsViewModelFactory.createViewModel(
                        activity = requireActivity() as AppCompatActivity,
                        dataProvider = resolveSearchDataProvider(argument),
                        args = argument
                    ).also { detailsViewModel ->
                        setViewModel(detailsViewModel)
                        // The raw bundle, not the parsed argument, initialises the view model,
                        // after setViewModel has made viewModel point at the new instance.
                        viewModel.initWithArguments(args)
                    }

                    // Later inset changes re-pad the toolbar and the list through applyInsets.
                    InsetsTracker.attach(binding.root) { top, bottom ->
                        applyInsets(binding, top, bottom)
                    }

                    setupToolbarWithOptions(binding.toolbar, true, true, false, DrawableRes2.ic_arrow_left_light_24dp)
                    // Must follow setViewModel, because the adapter is taken from the view model.
                    setupRecyclerView(binding.list, viewModel)
                    observeData()

                    if (ScreenInfo.instance.isPortrait) {
                        // Booking views follow the app bar offset only in portrait.
                        binding.appBar.addOnOffsetChangedListener(this)
                    }

                    setToolbarScrollFlags(binding.toolbar)

                    observeMenuVisibility()

                    observeGuestsResults()
                    return
                }

            }
        }
        // Reached only when the arguments are missing or SearchArgsParser cannot parse them.
        throw IllegalStateException()
    }
}
