/*
 * Shows the guests filter screen and keeps it in step with a view model. On view creation it sets
 * up the toolbar and apply button, then starts two collectors in the view lifecycle scope. One
 * turns error callbacks from an `ErrorEmitter` into on-screen output, and the other redraws the
 * screen from the view model's state. The apply button, the pets checkbox, the toolbar home item
 * and back navigation all forward to view model methods. Because both collectors use
 * `viewLifecycleOwner`, they stop when the view is destroyed and restart with the next view.
 */
package app.guests

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.args.SearchFiltersNavigation
import app.booking.util.SystemBarStyle
import app.context.getColor
import app.context.onClick
import app.databinding.FilterPropertyItemBinding
import app.databinding.GuestsFragmentBinding
import app.errors2.HtgErrorUtils
import app.fragment.GuestsScreenViewModel
import app.resources2.LayoutIds
import com.teldevo.R
import app.screen.BaseFragment
import app.ui.common.ErrorEmitter
import app.util2.ScreenInfo
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.FragmentState
import fragmentviewmodel.ViewModelFactory
import fragmentviewmodel.lazyViewModel
import fragmentviewmodel.savedViewModel
import com.teldevo.logging.AppErrorCategory
import toolbar.ToolbarHost
import com.teldevo.shared.common.model.Value
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

class GuestsFragment : BaseFragment(LayoutIds.guests_fragment) {

    /**
     * Parsed on first access only, and `requireArguments` throws if no bundle was attached, so
     * this must not be read before the fragment has its arguments.
     */
    val args: SearchFiltersNavigation.FiltersArgs by lazy {
        val arguments = requireArguments()
        GuestsScreenViewModel.argsFromBundle(arguments)
    }

    // The view model is obtained through the provider matching the kind of factory the screen supplies
    override val viewModel: PersonsFiltersViewModel by lazy {
        // The cast throws if the supplied factory is not a `ViewModelFactory`. The shared
        // `searchViewModel` is handed over only in the `FactoryViewModelFactory` branch.
        val factory = savedViewModelFactory as ViewModelFactory
        when (factory) {
            is FragmentState ->
                lazyViewModel(this, PersonsFiltersViewModel::class) { factory }.value
            is FactoryViewModelFactory ->
                savedViewModel(PersonsFiltersViewModel::class, factory, searchViewModel).value
        }
    }

    /**
     * Obtained through `mainViewModelDelegate` and used here only as an extra input when building
     * the view model.
     */
    private val searchViewModel: SearchDataViewModel by mainViewModelDelegate()

    /**
     * Source of error callbacks; each emitted callback is bound to the root view in
     * `onViewCreated`.
     */
    private val events = ErrorEmitter()

    /**
     * Lazy, so `getColor` runs only when `secondaryStyle` is first read rather than at
     * construction, before a context is attached.
     */
    private val background: SystemBarStyle by lazy {
        createBackground()
    }

    /**
     * Runs on every state emission. A null value hides the header row, and its old listeners are
     * left untouched. A non-null value refills the row and re-attaches both listeners so they
     * capture the latest value. A click on the row toggles the checkbox, so it reaches the view
     * model through the same checked-change path.
     */
    private fun bindFilter(binding: GuestsFragmentBinding, value: Value?) {
        val filterBinding = binding.guestsHeader
        filterBinding.root.isVisible = value != null
        if (value != null) {
            filterBinding.filterCheckBox.isChecked = value.isActive
            filterBinding.iconView.setIconByName(value.iconName)
            filterBinding.titleText.text = value.label
            filterBinding.filterCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedChanged(value, buttonView, isChecked)
            }
            filterBinding.root.onClick {
                toggleCheckBox(filterBinding)
            }
        }
    }

    private fun onCheckedChanged(
        value: Value,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Both direct checkbox taps and row clicks end here with the value from the most recent
        // bind.
        viewModel.onPetsToggled(value, isChecked)
    }

    private fun toggleCheckBox(filterBinding: FilterPropertyItemBinding) {
        filterBinding.filterCheckBox.toggle()
    }

    private fun createBackground(): SystemBarStyle {
        return SystemBarStyle(getColor(R.color.gray_white))
    }

    private fun onApplyClicked() {
        viewModel.onApplyClicked()
    }

    /**
     * Tells the view model the screen is closing before the default back handling, whose result is
     * passed on unchanged.
     */
    override fun supportsBackNavigation(): Boolean {
        viewModel.onCloseClicked()
        return super.supportsBackNavigation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item is handled like back navigation and the event is marked as
        // consumed.
        if (item.itemId == android.R.id.home) {
            supportsBackNavigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so `onOptionsItemSelected` receives the toolbar home item.
        setHasOptionsMenu(true)

        val binding = GuestsFragmentBinding.bind(view)

        run {
            // The arrow appears only for a new search on a screen that is not wide. For example,
            // isNewSearch=true with isWide=false gives the arrow, and isNewSearch=false gives the
            // close icon whatever the width.
            val icon = if (args.isNewSearch && !ScreenInfo.instance.isWide) {
                R.drawable.ic_arrow_left_light_24dp
            } else {
                R.drawable.ic_close_24dp
            }
            (requireActivity() as ToolbarHost).apply(
                binding.toolbar,
                true,
                true,
                true,
                icon
            )
        }

        // For a new search the apply button is relabelled with the search string; otherwise the
        // layout's own text stays.
        if (args.isNewSearch) {
            binding.bApply.text = getString(R.string.app_calendar_search)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The Rx stream is converted to a Flow. If it fails, `catch` logs the error and the
            // flow completes, so later callbacks are no longer shown for this view.
            events.subjectObservable
                .asFlow()
                .catch {
                    HtgErrorUtils.logThrowableWithDefaults(it, AppErrorCategory.guests)
                }
                .collect { callback ->
                    callback.bind(requireContext(), binding.root)
                }
        }
        binding.bApply.onClick {
            onApplyClicked()
        }
        // Bound once per view, not on each state change.
        binding.guestsSummary.setGuests(viewModel.searchEditor)

        viewLifecycleOwner.lifecycleScope.launch {
            // `isLoading` swaps the filter list for the indicator and disables apply. For example,
            // `isLoading=true` hides `nsvFilters`, shows `livIndicator` and disables `bApply`.
            viewModel.state.collect { state ->
                binding.nsvFilters.isVisible = !state.isLoading
                binding.livIndicator.isVisible = state.isLoading
                binding.bApply.isEnabled = !state.isLoading
                bindFilter(binding, state.petsAllowed)
            }
        }
    }

    /**
     * Returns the same cached style on every read.
     */
    override val secondaryStyle: SystemBarStyle
        get() {
            return background
        }
}
