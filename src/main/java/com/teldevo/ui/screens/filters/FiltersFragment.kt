/*
 * Builds and drives a filters screen. The fragment creates a FiltersViewModel from injected
 * services, the FiltersDialogDestination read from the arguments and a price-type spinner adapter,
 * then wires the views to it. Values reach the views through lifecycle-bound Rx observables on
 * binding fields, LiveData for sorting options, and coroutine flows for the free-text state and
 * the price filter. User input goes back through listeners that call view model methods. Injection
 * runs in onAttach before super.onAttach, and setViewModel must run before any code that reads
 * viewModel or listAdapter.
 */
package com.teldevo.ui.screens.filters

import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import app.filters.PillFilterMapper
import app.filters.PriceFormatter
import app.filters.SingleSelectionDelegate
import app.filters.SortingValue
import app.filters.SearchSessionState
import app.decoration.DividerDecoration
import app.messaging.BindingObservables
import app.tracking.Tracker
import app.booking.util.SystemBarStyle
import app.config2.DataLoader
import app.config2.SearchService2
import app.config2.isConfigEnabled
import app.databinding.FiltersScreenBinding
import app.debugutil.FeatureFlag
import app.di.AnalyticsSink
import app.di.EnvironmentProvider
import app.errors2.ExceptionMapper
import app.errors2.HtgErrorUtils
import app.format.EnvironmentSettings
import app.format.SettingsFlags
import app.args.ResultsDestination.ScrollPosition
import app.ui4.BaseBindingFragment
import app.delegates.DelegateListAdapter
import dialog.destinations.FiltersDialogDestination
import visibility.ViewVisibilityTracker
import app.ui.setComposeContent
import app.filter2.FilterCard
import app.filter2.FreeTextCardState
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.filters.Discounts
import com.teldevo.shared.common.model.filters.PriceFilter
import com.teldevo.ui.views.ErrorSnackbar
import app.ui3.SizedSpacer
import theme.HtgTheme
import layout.HtgColumn
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import com.teldevo.R
import com.teldevo.R as DesignR
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implementing HasAndroidInjector makes androidInjector the injector that AndroidSupportInjection
 * uses for fragments nested inside this one.
 */
class FiltersFragment : BaseBindingFragment<FiltersViewModel, FiltersScreenBinding>(),
    HasAndroidInjector {

    @Inject
    lateinit var webService: SearchService2

    @Inject
    lateinit var remoteConfig: DataLoader

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var featureFlags: EnvironmentSettings

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var environmentProvider: EnvironmentProvider

    @Inject
    lateinit var filterScreenStateMapper: FiltersUiMapper

    @Inject
    lateinit var appBuildInfo: SettingsFlags

    @Inject
    lateinit var pillsFilterHandler: PillFilterMapper

    @Inject
    lateinit var abTestsManager: AnalyticsSink

    @Inject
    lateinit var filtersStorage: SearchSessionState

    /**
     * Backs isBackEnabled; it starts as false.
     */
    private var showsBottomBar: Boolean = false

    /**
     * While null, backgroundDrawable returns the base class value.
     */
    private var contentState: SystemBarStyle? = null
    /**
     * While null, toolbarBackground returns the base class value.
     */
    private var loadingState: SystemBarStyle? = null

    /**
     * Built on first access, and createListAdapter reads viewModel, so this must not be touched
     * before setViewModel in onBindingCreated.
     */
    private val listAdapter: DelegateListAdapter by lazy(::createListAdapter)
    /**
     * Lazy because resources and environmentProvider are only usable once the fragment is attached
     * and injected.
     */
    private val priceFormatter: PriceFormatter by lazy { PriceFormatter(resources, environmentProvider) }

    private fun createListAdapter(): DelegateListAdapter {
        val adapter = DelegateListAdapter()
        // The one SingleSelectionDelegate is registered for SortingValue items, and its callback
        // hands the chosen value to viewModel.onSortingValueSet.
        val sortingAdapter = SingleSelectionDelegate(viewModel::onSortingValueSet)
        adapter.registerDelegate(sortingAdapter, SortingValue::class, sortingAdapter)

        return adapter
    }

    private fun selectPriceFilter(filter: PriceFilter) {
        // Runs for every value collected from viewModel.priceFilter and shows it as formatted text
        // next to the spinner.
        binding.titleHintText.text = priceFormatter.formatPrice(filter)
    }

    private fun scrollToPosition(binding: FiltersScreenBinding, scrollPosition: ScrollPosition) {
        // Posting waits until the views have been laid out. Before layout every divider's top is
        // 0, so each section would scroll to the top.
        binding.scrollView.post {
            scrollTo(scrollPosition, binding)
        }
    }

    private fun scrollTo(scrollPosition: ScrollPosition, binding: FiltersScreenBinding) {
        // Each section maps to the top offset of a divider inside the scroll content. For example,
        // PRICE with dividerBottom.top = 640 scrolls to y 640, while DEFAULT stays at 0. The when
        // is exhaustive, so a new ScrollPosition fails to compile until it is mapped here.
        val y: Int = when (scrollPosition) {
            ScrollPosition.PRICE -> binding.dividerBottom.top
            ScrollPosition.ACCOMMODATION -> binding.dividerTop.top
            ScrollPosition.AMENITIES -> binding.dividerMiddle.top
            ScrollPosition.DEFAULT -> 0
        }
        binding.scrollView.scrollTo(0, y)
    }

    private fun bindDiscountsFilter(binding: FiltersScreenBinding, viewModel: FiltersViewModel) {
        // When the flag is off, no listener or subscription is set, and the checkbox keeps
        // whatever visibility the layout gives it.
        val discountsEnabled: Boolean = remoteConfig.isConfigEnabled(FeatureFlag.DiscountsFilter)

        if (discountsEnabled) {
            // CompoundButton also calls this listener when isChecked is set from code, so the
            // value set in updateDiscountsVisibility is passed to toggleDiscounts as well when it
            // changes the state.
            binding.checkBox.setOnCheckedChangeListener { _, checked -> viewModel.toggleDiscounts(checked) }

            // bindToLifecycle ends the subscription with the lifecycle, and each Discounts value
            // is applied on the main thread.
            BindingObservables.fromField(viewModel.discounts)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateDiscountsVisibility(binding, it) }
        }
    }

    private fun updateDiscountsVisibility(binding: FiltersScreenBinding, discounts: Discounts) {
        // active alone decides visibility, and only an activeValue of exactly 1 checks the box.
        // Values such as 0 or 2 leave it unchecked.
        binding.checkBox.visibility = if (discounts.active) View.VISIBLE else View.GONE
        binding.checkBox.isChecked = discounts.activeValue == 1
    }

    private fun bindSortingSection(binding: FiltersScreenBinding, viewModel: FiltersViewModel) {
        // With the flag off, the recycler gets no adapter and listAdapter is never created.
        if (!remoteConfig.isConfigEnabled(FeatureFlag.SortBy)) return

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.sortingOptionsLive.observe(viewLifecycleOwner) { updateSortingList(binding, it) }
        binding.recycler.adapter = listAdapter
    }

    private fun updateSortingList(binding: FiltersScreenBinding, list: List<SortingValue>) {
        listAdapter.submitList(list)

        // The summary row follows the list size: zero options hides it, while three options show
        // it.
        binding.summaryRow.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun showErrorSnackbar(throwable: Throwable) {
        // The throwable is turned into a localized exception for the message, and the snackbar
        // action passes the clicked view on to scheduleRetry.
        val errorSnackbar = ErrorSnackbar.make(binding.root, ExceptionMapper.toLocalizedException(requireContext(), throwable)) { scheduleRetry(it) }
        errorSnackbar.show()
    }

    private fun scheduleRetry(it: View) {
        // The retry runs 1000 ms after the tap, on the view's message queue.
        it.postDelayed(this::retryModel, 1000)
    }

    private fun retryModel() {
        // The safe call skips the retry when no view model is available at the time the delayed
        // action runs.
        viewModelOrNull?.emitFilters()
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        // The cast throws ClassCastException if the base class hands over any other binding type.
        val binding = binding as FiltersScreenBinding
        // A missing arguments Bundle, or one that FiltersDialogDestination cannot read, throws
        // IllegalStateException during view setup.
        val arguments = this.arguments ?: throw IllegalStateException()
        val filtersDestination = FiltersDialogDestination.fromBundle(arguments) ?: throw IllegalStateException()

        // Starts empty and is passed to the view model, and the spinner later takes its adapter
        // from viewModel.priceTypesAdapter.
        val priceAdapter = ArrayAdapter<PriceFilter.PriceType>(requireContext(), R.layout.filters_price_type_spinner_item)

        priceAdapter.setDropDownViewResource(R.layout.filters_price_type_spinner_dropdown_item)

        // Every later use of viewModel in this method, and of listAdapter, depends on this call
        // coming first.
        setViewModel(
            FiltersViewModel(
                remoteConfig,
                tracker,
                webService,
                priceAdapter,
                environmentProvider,
                appBuildInfo,
                pillsFilterHandler,
                abTestsManager, filtersStorage, filtersDestination
            )
        )

        // Setup toolbar
        setupToolbarWithOptions(binding.toolbar, true, true, true, DesignR.drawable.ic_close_24dp)

        // Touches on the hint text are passed to the spinner, and the spinner's return value
        // decides whether the touch is consumed.
        binding.titleHintText.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            binding.spinner.onTouchEvent(motionEvent)
        }

        // distinctUntilChanged drops repeated values, debounce waits for 200 ms without change,
        // and filter keeps only true. So one impression is tracked each time the card becomes
        // visible and stays visible for 200 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            // report when the free text filter becomes visible in the scroll view
            ViewVisibilityTracker(binding.scrollView, binding.composeView, Observable.just(true))
                .visibilityChanges()
                .asFlow()
                .distinctUntilChanged()
                .debounce(200)
                .filter { it }
                .collect { viewModel.trackImpression() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each state emission sets the compose content again. When freeTextState is null, the
            // view is GONE and the content draws nothing.
            viewModel.state.collect { state ->
                val hasFreeTextState = state.freeTextState != null
                binding.composeView.visibility =
                    if (hasFreeTextState) View.VISIBLE else View.GONE

                binding.composeView.setComposeContent {
                    if (hasFreeTextState) {
                        // The non-null assertion relies on hasFreeTextState, which was checked on
                        // this same state object.
                        val cardState = filterScreenStateMapper.createChipsState(state.freeTextState!!)
                        HtgColumn(modifier = Modifier.padding(horizontal = HtgTheme.spacing.medium)) {
                            SizedSpacer(height = HtgTheme.spacing.large)

                            // The mapped chip state is copied field by field into
                            // FreeTextCardState, and all four callbacks go straight to view model
                            // methods.
                            FilterCard(
                                state = FreeTextCardState(
                                    inputText = cardState.inputText,
                                    filters = cardState.filters,
                                    disclaimer = cardState.disclaimer,
                                    isLoading = cardState.isLoading
                                ),
                                onInputChanged = viewModel::onFreeTextFilterInputChanged,
                                onFilterClicked = viewModel::onFreeTextFilterClicked,
                                onSearchClicked = viewModel::onFreeTextFilterSearchClicked,
                                onFreeTextFocusChanged = viewModel::onFreeTextFocused
                            )

                            SizedSpacer(height = HtgTheme.spacing.large)
                        }
                    }
                }
            }
        }

        with(binding.spinner) {
            adapter = viewModel.priceTypesAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // An empty selection is ignored, so the view model keeps its last price type.
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position is the index into the spinner's adapter.
                    viewModel.selectPriceType(position)
                }
            }
        }

        // Each section list below uses a vertical LinearLayoutManager and an adapter from the view
        // model. Nested scrolling is off so the outer scroll view handles scrolling, and focus is
        // off so the lists do not take focus.
        binding.facilityRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.facilityRecycler.adapter = viewModel.saleTypeValues
        binding.facilityRecycler.isNestedScrollingEnabled = false
        binding.facilityRecycler.isFocusable = false
        // Of these lists, only the facility list gets a divider decoration.
        binding.facilityRecycler.addItemDecoration(
            DividerDecoration.create(
                DesignR.drawable.divider_dark,
                orientationVertical = false,
                startingItemDecoration = true
            )
        )

        binding.brandRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.brandRecycler.adapter = viewModel.typeValues
        binding.brandRecycler.isNestedScrollingEnabled = false
        binding.brandRecycler.isFocusable = false

        binding.typeRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.typeRecycler.adapter = viewModel.propertyValues
        binding.typeRecycler.isNestedScrollingEnabled = false
        binding.typeRecycler.isFocusable = false

        binding.ratingRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.ratingRecycler.adapter = viewModel.ratingSubject
        binding.ratingRecycler.isNestedScrollingEnabled = false
        binding.ratingRecycler.isFocusable = false

        binding.cityRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.cityRecycler.adapter = viewModel.toWaterSubject
        binding.cityRecycler.isNestedScrollingEnabled = false
        binding.cityRecycler.isFocusable = false

        binding.chipRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.chipRecycler.adapter = viewModel.toCenterSubject
        binding.chipRecycler.isNestedScrollingEnabled = false
        binding.chipRecycler.isFocusable = false

        binding.amenityRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.amenityRecycler.adapter = viewModel.toSkiSubject
        binding.amenityRecycler.isNestedScrollingEnabled = false
        binding.amenityRecycler.isFocusable = false

        // Comes after setViewModel because it reads viewModel and creates listAdapter.
        bindSortingSection(binding, viewModel)

        // The checkbox belongs to the sortFilter binding, and every change is passed to
        // toggleDordaTixChecked.
        binding.sortFilter.checkBox.setOnCheckedChangeListener { _, checked ->
            viewModel.toggleDordaTixChecked(checked)
        }

        // A change to either field triggers a new check. The map reads both current values rather
        // than the emitted one, and distinctUntilChanged invalidates the menu only when the result
        // flips. For example, loading going from true to false while filters are active yields
        // false and then true, which gives one invalidation.
        BindingObservables.fromBoolean(viewModel.loading)
            .mergeWith(BindingObservables.fromBoolean(viewModel.hasActiveFilters))
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .map { !viewModel.loading.get() && viewModel.hasActiveFilters.get() }
            .distinctUntilChanged()
            .subscribe { invalidateMenuOnChange(it) }

        // After one error is shown, throttleFirst drops any error that arrives within the duration
        // set by the resource, so a burst shows a single snackbar. Failures of the stream itself
        // go to logError.
        BindingObservables.fromField(viewModel.error)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(
                resources.getInteger(
                    DesignR.integer.throttle_error_duration
                ).toLong(), TimeUnit.MILLISECONDS
            )
            .subscribe(
                { showErrorSnackbar(it) },
                this::logError
            )

        bindDiscountsFilter(binding, viewModel)

        // Runs last, after every section is bound, and the actual scroll is posted until after
        // layout.
        scrollToPosition(binding, filtersDestination.scrollPosition)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope and stops when the view is destroyed.
            viewModel.priceFilter.collect {
                selectPriceFilter(it)
            }
        }
    }

    private fun invalidateMenuOnChange(value: Boolean) {
        // Invalidating makes the activity call onPrepareOptionsMenu again, which sets the reset
        // item's visibility.
        requireActivity().invalidateOptionsMenu()
    }

    private fun logError(e: Throwable) {
        // Stream failures are logged under the filters category.
        HtgErrorUtils.logThrowable(e, AppErrorCategory.filters)
    }

    override fun onAttachContext(context: Context) {
        setLayoutId(R.layout.filters_fragment)
        setHasOptionsMenu(true)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills the lateinit fields before any base class code in
        // onAttach can read them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing drops items added by super or by earlier calls, so the menu holds only this
        // screen's items.
        menu.clear()
        inflater.inflate(R.menu.filters_fragment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button, shown with a close icon, is handled like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        if (item.itemId == R.id.menu_filter_reset) {
            // The event is consumed here, and the item's visibility updates later through the
            // loading and hasActiveFilters observation.
            viewModel.resetFilters()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // This needs menu_filter_reset in the menu, as inflated in onCreateOptionsMenu, and it
        // uses the same expression as the stream that invalidates the menu.
        menu.findItem(R.id.menu_filter_reset).setVisible(!viewModel.loading.get() && viewModel.hasActiveFilters.get())
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        configureToolbar()
    }

    override val toolbarBackground: SystemBarStyle get() = loadingState ?: super.toolbarBackground

    override val backgroundDrawable: SystemBarStyle get() = contentState ?: super.backgroundDrawable

    override val isBackEnabled: Boolean get() = showsBottomBar

    companion object
}
