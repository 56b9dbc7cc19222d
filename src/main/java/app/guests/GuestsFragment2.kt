/*
 * Guest-selection screen: it sets up a close-icon toolbar, sends taps on the apply button to the
 * view model's onApply, and shows the current persons filter in the summary view. Two coroutines
 * run on the view lifecycle: one shows each event from the error emitter against the root view,
 * the other switches between the filters and a loading indicator as the view model's state
 * changes. The view model is built lazily, by a route picked from the runtime type of the saved
 * factory.
 */
package app.guests

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.booking.util.SystemBarStyle
import app.context.getColor
import app.context.onClick
import app.databinding.GuestsFragmentBinding
import app.di.AnalyticsSink
import app.errors2.logThrowableWithDefaults
import app.format.EnvironmentSettings
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources2.LayoutIds
import app.screen.BaseFragment
import app.state2.SearchStateHolder
import app.ui.common.ErrorEmitter
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import fragmentviewmodel.FragmentState
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.ViewModelFactory
import fragmentviewmodel.lazyViewModel
import com.teldevo.logging.AppErrorCategory
import navigation.routes.BackRoute
import toolbar.ToolbarHost
import app.config2.DataLoader
import app.config2.SearchService2
import fragmentviewmodel.savedViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

class GuestsFragment2: BaseFragment(LayoutIds.guests_fragment) {
    @Inject lateinit var searchService : SearchService2
    @Inject lateinit var environmentSettings : EnvironmentSettings
    @Inject lateinit var dataLoader : DataLoader
    @Inject lateinit var analyticsSink : AnalyticsSink
    @Inject lateinit var searchStateHolder : SearchStateHolder

    private val eventChannel = ErrorEmitter()

    /**
     * The cast throws if savedViewModelFactory is not a ViewModelFactory. A
     * FactoryViewModelFactory also gets searchViewModel passed in, so this lazy block reads that
     * delegate the first time it runs.
     */
    override val viewModel: GuestsViewModel by lazy {
        when (val factory = savedViewModelFactory as ViewModelFactory) {
            is FragmentState -> lazyViewModel(this, GuestsViewModel::class) { factory }.value
            is FactoryViewModelFactory -> savedViewModel(GuestsViewModel::class, factory, searchViewModel).value
        }
    }

    private val searchViewModel: SearchDataViewModel by mainViewModelDelegate()

    override val secondaryStyle: SystemBarStyle
        get() = backgroundStyle

    /**
     * Lazy, so the color lookup happens once, on the first read of secondaryStyle, and every later
     * read returns the same style.
     */
    private val backgroundStyle by lazy { createBackgroundStyle() }

    private fun createBackgroundStyle(): SystemBarStyle {
        val colorId = ColorRes2.gray_white
        val toolbarColor = getColor(colorId)
        return SystemBarStyle(toolbarColor)
    }

    private fun onApplyClicked() {
        viewModel.onApply()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar is set up with a home button, and its click arrives here as
        // android.R.id.home. It is handled by navigating back and returns true to consume it.
        if (item.itemId == android.R.id.home) {
            navigateTo(BackRoute())
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call the fragment does not receive onOptionsItemSelected, so the home/close
        // button would do nothing.
        setHasOptionsMenu(true)

        val binding = GuestsFragmentBinding.bind(view)

        (requireActivity() as ToolbarHost).apply(binding.toolbar,
            showHome = true, showUp = true, showTitle = true, icon = DrawableRes2.ic_close_24dp
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // catch only logs under the guests category, and the flow then completes, so no error
            // events are shown after a failure. Collection stops when the view is destroyed.
            eventChannel.subjectObservable.asFlow().catch { e ->
                e.logThrowableWithDefaults(AppErrorCategory.guests)
            }.collect {
                it.bind(requireContext(), binding.root)
            }
        }

        binding.bApply.onClick {
            onApplyClicked()
        }

        // Set once from the filter at view creation. The state collector below does not refresh
        // it.
        binding.guestsSummary.setGuests(viewModel.getPersonsFilter())

        // Show the loading indicator instead of the filters while the state is loading
        viewLifecycleOwner.lifecycleScope.launch {
            // Apply stays disabled while loading, so onApply cannot run before the state has
            // loaded.
            viewModel.state.collect {
                binding.nsvFilters.isVisible = !it.isLoading
                binding.livIndicator.isVisible = it.isLoading
                binding.bApply.isEnabled = !it.isLoading
            }
        }
    }
}
