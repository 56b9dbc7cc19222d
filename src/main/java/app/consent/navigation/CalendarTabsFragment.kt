/*
 * Hosts the date picker screen in a ViewPager2 that shows either a single calendar page or a
 * calendar page plus a flexible-dates page. Page swipes are reported to CalendarViewModel, and the
 * view model's pageIndexLive moves the pager back, so the selected tab and the view model's index
 * stay in step. Each selectedParamsLive emission sets the toolbar title, restyles the apply button
 * and refreshes the options menu. The toolbar is handed to the host activity's ToolbarHost and the
 * support action bar is cleared again in onDestroyView.
 */
package app.consent.navigation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.args.CalendarResultArgs
import app.booking.util.SystemBarStyle
import app.calendar.CalendarFragment
import app.calendar.binding.CalendarTabsFragmentBinding
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.context.getColor
import app.context.onClick
import app.debugutil.FeatureFlag
import com.teldevo.R
import app.screen.BaseFragment
import calendar.LayoutIds
import com.google.android.material.tabs.TabLayoutMediator
import com.teldevo.calendar.flexible.FlexibleDatesFragment
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.FragmentState
import fragmentviewmodel.ViewModelFactory
import fragmentviewmodel.lazyViewModel
import fragmentviewmodel.savedViewModel
import toolbar.ToolbarHost
import javax.inject.Inject

class CalendarTabsFragment : BaseFragment(LayoutIds.calendar_tabs_fragment) {

    companion object {
        /**
         * requireArguments throws if the fragment was created without an arguments bundle.
         */
        private fun readArgs(fragment: CalendarTabsFragment): CalendarResultArgs.Arguments =
            ConsentLandingDestination.fromBundle(fragment.requireArguments())

        /**
         * Wide layouts get a transparent bar with themed dark elements; all other layouts get the
         * gray background colour.
         */
        private fun createThemeConfig(fragment: CalendarTabsFragment): SystemBarStyle =
            if (fragment.resources.getBoolean(R.bool.is_wide)) {
                SystemBarStyle(
                    fragment.getColor(R.color.transparent),
                    SystemBarStyle.ElementColor.THEMED_DARK
                )
            } else {
                SystemBarStyle(fragment.getColor(R.color.gray_background))
            }
    }

    @Inject
    lateinit var remoteConfig: DataLoader

    // The view model is obtained through whichever kind of factory the base fragment provides.
    override val viewModel: CalendarViewModel by lazy {
        // The FragmentState branch builds the model through lazyViewModel; the
        // FactoryViewModelFactory branch uses savedViewModel and also passes searchViewModel. The
        // cast throws if the base fragment's factory is not a ViewModelFactory.
        when (val factory = savedViewModelFactory as ViewModelFactory) {
            is FragmentState ->
                lazyViewModel(this, CalendarViewModel::class) { factory }.value
            is FactoryViewModelFactory ->
                savedViewModel(CalendarViewModel::class, factory, searchViewModel).value
        }
    }

    private val searchViewModel: SearchDataViewModel by mainViewModelDelegate()

    /**
     * Read once, on first access, so it must not be touched before the fragment has its arguments.
     */
    val args: CalendarResultArgs.Arguments by lazy { readArgs(this) }

    /**
     * Needs resources, so it is only valid once the fragment is attached; after that the same
     * style is returned on every read of primaryStyle.
     */
    private val themeLazy: SystemBarStyle by lazy {
        createThemeConfig(this)
    }

    /**
     * CalendarViewModel.onBackPressed always returns false, so this always reports false; calling
     * it may also send a close tracking event.
     */
    override fun supportsBackNavigation(): Boolean = viewModel.onBackPressed()

    override val primaryStyle: SystemBarStyle get() = themeLazy

    /**
     * Both conditions must hold. For example, with the argument flag set but the remote flag off,
     * the screen shows one page and hides the tabs. setupPager calls this twice, once for the
     * adapter and once for tab visibility.
     */
    private fun shouldShowTabs(): Boolean =
        args.isFlexibleDatesSelectionEnabled && remoteConfig.isConfigEnabled(FeatureFlag.FlexibleDates)

    /**
     * Throws ClassCastException if the host activity does not implement ToolbarHost.
     */
    protected fun setupToolbar(
        toolbar: Toolbar,
        setTitleTextViewEnabled: Boolean,
        setNavigateTextVisible: Boolean,
        showSearchContainer: Boolean,
        navigationResId: Int,
    ) {
        (requireActivity() as ToolbarHost)
            .apply(
                toolbar,
                setTitleTextViewEnabled,
                setNavigateTextVisible,
                showSearchContainer,
                navigationResId
            )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items already in the menu, so only the calendar_activity items
        // remain.
        menu.clear()
        inflater.inflate(R.menu.calendar_activity, menu)
        // The cancel item is reused and retitled as a reset action.
        menu.findItem(R.id.menu_calendar_cancel).setTitle(R.string.app_calendar_reset)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_calendar_cancel) {
            // The view model sends a reset result and then a back route.
            viewModel.onClearClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // This is evaluated again on every selection change, because the selectedParamsLive
        // observer invalidates the options menu.
        menu.findItem(R.id.menu_calendar_cancel).isVisible = !args.isNewSearch
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CalendarTabsFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        setupPager(binding)

        // The back-arrow icon appears only for a new search on a narrow layout. Every other case,
        // including a new search on a wide layout, gets the close icon.
        setupToolbar(
            binding.ctfToolbar,
            true,
            true,
            true,
            if (args.isNewSearch && !resources.getBoolean(R.bool.is_wide)) {
                R.drawable.ic_arrow_left_light_24dp
            } else {
                R.drawable.ic_close_24dp
            }
        )
        // Without this call, the menu callbacks above are not invoked.
        setHasOptionsMenu(true)

        if (args.isNewSearch) {
            // A new search shows "next" on the button; otherwise the button keeps its layout text.
            binding.ctfApplyButton.text = getString(R.string.app_calendar_next)
        }

        binding.ctfApplyButton.onClick { viewModel.onApplyClicked() }

        viewModel.selectedParamsLive.observe(viewLifecycleOwner, {
            requireActivity().invalidateOptionsMenu()
            // This changes only the look of the button. Clicks still reach onApplyClicked, which
            // checks isComplete itself.
            styleApplyButton(binding.ctfApplyButton, it.isComplete)

            // The title comes from the state's TitleResolver, such as DateRangeTitle or
            // NoFlexibleSelectionTitle.
            val title = it.titleProvider.resolve(resources)
            binding.ctfToolbar.title = title
        })
    }

    private fun setupPager(binding: CalendarTabsFragmentBinding) {
        binding.ctfPager.adapter =
            if (shouldShowTabs()) TwoTabAdapter(this) else SingleTabAdapter(this)
        // A limit of 1 keeps the neighbouring page alive, so in two-tab mode both child fragments
        // exist together.
        binding.ctfPager.offscreenPageLimit = 1
        // The view model restores the cached state for the selected page and saves the index.
        binding.ctfPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        })

        // The mediator is attached in single-tab mode as well; the tabs are then hidden by the
        // visibility line below.
        TabLayoutMediator(binding.ctfTabs, binding.ctfPager) { tab, position ->
            when (position) {
                // These positions match the page indices used by TwoTabAdapter and by the view
                // model: 0 is the calendar and 1 is flexible dates.
                0 -> tab.setText(R.string.app_date_picker_calendar_segment_alt_title)
                1 -> tab.setText(R.string.app_calendar_flexible)
            }
        }.attach()
        binding.ctfTabs.visibility = if (shouldShowTabs()) View.VISIBLE else View.GONE

        viewModel.pageIndexLive.observe(viewLifecycleOwner) {
            // Posting defers the page change until the pager has processed its pending work, so
            // the requested index is applied after the adapter is set.
            binding.ctfPager.post { binding.ctfPager.currentItem = it }
        }
    }

    /**
     * Only colours and background change here; the button's enabled state is never set.
     */
    private fun styleApplyButton(button: AppCompatButton, enabled: Boolean) {
        if (enabled) {
            button.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.htg_button_raised
                )
            )
            button.setBackgroundResource(R.drawable.selector_btn_raised)
        } else {
            button.setTextColor(resources.getColor(R.color.gray_normal))
            button.setBackgroundResource(R.drawable.bg_btn_disabled)
        }
    }

    private inner class SingleTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * The child receives this fragment's own arguments bundle; any position other than 0
         * throws.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CalendarFragment().apply {
                    arguments = this@CalendarTabsFragment.requireArguments()
                }
                else -> error("Only single tab is supported")
            }
        }

        override fun getItemCount(): Int {
            return 1
        }
    }

    // Both tabs receive this fragment's own arguments bundle, extended with the tracking screen id.
    private inner class TwoTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Position 0 gives the calendar and position 1 gives flexible dates; any other position
         * throws.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CalendarFragment().apply {
                    arguments = this@CalendarTabsFragment.requireArguments().apply {
                        putString(
                            "trackingScreenId",
                            this@CalendarTabsFragment.viewModel.trackingState.screenId
                        )
                    }
                }
                1 -> FlexibleDatesFragment().apply {
                    arguments = this@CalendarTabsFragment.requireArguments().apply {
                        putString(
                            "trackingScreenId",
                            this@CalendarTabsFragment.viewModel.trackingState.screenId
                        )
                    }
                }
                else -> error("Only 2 tabs are supported CalendarTabsFragment")
            }
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
}
