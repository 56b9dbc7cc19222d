/*
 * Keeps one mutable Filters object that the selection methods edit in place; each edit then calls
 * loadFilters, which builds search params from those filters and requests fresh ones. On success,
 * showFilters replaces the object and refreshes every adapter, observable and the price flow, and
 * loadPriceHistogram then fetches a histogram for the same params. The free-text card keeps its
 * text and deselected pill names per search session in SearchSessionState. It creates its
 * filter-list store on first use and applies the found pills to the filters before reloading.
 * applySearch copies the filter and guest keys into the destination's params and returns them as a
 * result.
 */
package com.teldevo.ui.screens.filters

import android.os.Bundle
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.di.AnalyticsSink
import app.di.EnvironmentProvider
import app.filter2.FilterItem
import app.filters.PillFilterMapper
import app.filters.SearchSessionState
import app.filters.SortingValue
import app.filters.ValueSelectionListener
import app.filters.adapter.CheckableValueAdapter
import app.filters.adapter.DistanceFilterAdapter
import app.filters.adapter.PropertyToggleAdapter
import app.filters.adapter.RatingFilterAdapter
import app.filters.adapter.ToggleValueAdapter
import app.format.SettingsFlags
import app.ui.common.StringListAdapter
import app.mapping.toSearchDescriptors
import com.teldevo.shared.common.model.Value
import com.teldevo.shared.common.model.filters.Discounts
import com.teldevo.shared.common.model.filters.Distance
import com.teldevo.shared.common.model.filters.SortingOption
import filterlist.FilterList
import filterlist.FilterListApi
import filterlist.FilterListConfig
import filterlist.FilterListStoreFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import android.widget.ArrayAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.args.FiltersResultArgs
import app.args.ResultsDestination
import app.config2.SearchService2
import app.databinding2.FiltersViewModel2
import app.errors2.HtgErrorUtils
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui4.BaseViewModel
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.PriceHistogram
import com.teldevo.shared.common.model.filters.DistanceFilter
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.FiltersResult
import com.teldevo.shared.common.model.filters.PriceFilter
import com.teldevo.shared.common.model.filters.RatingFilter
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.tracking.TrackingScreen
import dialog.destinations.ResultDialogDestination
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import navigation.routes.BackRoute

/**
 * The filters screen (FiltersFragment, layout filters_fragment, FragmentFiltersBinding): the filters
 * of the current search, loaded for its params unless the destination brings them, the price
 * histogram, the guests selector, sorting, discounts and the free-text filter, and the search built
 * from them on apply.
 */
@ScreenTracked(TrackingScreen.FILTERS)
class FiltersViewModel(
    private val remoteConfig: DataLoader,
    tracker: Tracker,
    private val webService: SearchService2,
    val priceTypesAdapter: ArrayAdapter<PriceFilter.PriceType>,
    private val environmentProvider: EnvironmentProvider,
    private val appBuildInfo: SettingsFlags,
    private val pillFilterMapper: PillFilterMapper,
    private val abTestsManager: AnalyticsSink,
    private val filtersStorage: SearchSessionState,
    private val args: ResultsDestination.Arguments,
) : BaseViewModel(tracker) {

    /**
     * The free-text card: the typed text, the filters the text was read as (each pill can be
     * switched off), the part of the text no filter matched, and whether a request runs.
     */
    data class FreeTextState(
        val inputText: String,
        val pillFilters: List<FilterItem>,
        val unmatchedFilterSummary: String?,
        val isLoading: Boolean,
    )

    /** What the fragment draws besides the bound layout; no free-text card while the flag is off. */
    data class ScreenState(val freeTextState: FreeTextState?)

    /**
     * Set by showFilters to the loaded filter's active type and by selectPriceType; null while
     * there is no price filter.
     */
    @JvmField
    val selectedPriceType = ObservableField<PriceFilter.PriceType>()

    /**
     * Flipped only by toggleTypes; toggleProperties does the same for propertiesExpanded below.
     * Both start collapsed.
     */
    @JvmField
    val typesExpanded = ObservableBoolean(false)

    @JvmField
    val propertiesExpanded = ObservableBoolean(false)

    /**
     * True from the start of a loadFilters request until it succeeds or fails; the histogram
     * request and the free-text search leave it alone.
     */
    @JvmField
    val loading = ObservableBoolean(false)

    /**
     * Recomputed only in showFilters, so a selection edited in place shows here only after the
     * reload answers.
     */
    @JvmField
    val hasActiveFilters = ObservableBoolean(false)

    /**
     * Set by a failed filters load and by a failed free-text search; nothing in this class clears
     * it.
     */
    @JvmField
    val error = ObservableField<Throwable>()

    /**
     * Set only when loaded filters carry discounts; toggleDiscounts changes Filters.discounts,
     * which reaches this field after the reload.
     */
    @JvmField
    val discounts = ObservableField<Discounts>()

    /**
     * Gets every shown Filters in showFilters; its own buildSearchParams supplies the GUESTS_KEYS
     * values when the search is built.
     */
    val guestsSelectorViewModel =
        FiltersViewModel2(TrackingScreen.FILTERS, tracker, TrackingScreen.FILTERS.friendlyName)

    /**
     * Null means initialize must load the filters. Only showFilters replaces it; the toggle
     * methods mutate the object it holds, and loadFilters builds its params from that object.
     */
    var filters: Filters? = args.filtersDetails
        private set

    /**
     * Null until the first histogram answer; a failed histogram request keeps the previous one.
     */
    var priceHistogram: PriceHistogram? = null
        private set

    /** Replays the last price filter and takes every change, also of the same (mutated) filter object. */
    private val priceFilterFlow = MutableSharedFlow<PriceFilter>(replay = 1, extraBufferCapacity = 1)
        .apply { args.filtersDetails?.price?.let { tryEmit(it) } }

    /** The price filter each time it changes (loaded, moved, its type switched). */
    @get:JvmName("getPriceFilterChanges")
    val priceFilter: Flow<PriceFilter> = priceFilterFlow

    /**
     * Rebuilt by showSortingOptions, with each entry marked selected when its value equals the
     * active sorting value.
     */
    private val sortingOptions = MutableLiveData<List<SortingValue>>()
    val sortingOptionsLive: LiveData<List<SortingValue>> get() = sortingOptions

    /**
     * If the flag is off when the view model is made, freeTextState stays null for its lifetime,
     * because every free-text method returns early on null and each write copies the existing
     * state.
     */
    private val mutableState = MutableStateFlow(ScreenState(initialFreeTextState()))
    val state: StateFlow<ScreenState> get() = mutableState

    /**
     * Returns the same adapter object as priceTypesAdapter.
     */
    val priceTypeAdapter: ArrayAdapter<PriceFilter.PriceType>
        get() = priceTypesAdapter

    /**
     * Filled in showFilters from the sale type values; this view model is passed to it as the
     * listener.
     */
    val saleTypeValues = CheckableValueAdapter(this)

    /**
     * Filled from the merged values of the type filter.
     */
    val typeValues = ToggleValueAdapter(this)

    /**
     * Tapping a property goes straight to toggleProperty.
     */
    val propertyValues = PropertyToggleAdapter(ValueSelectionListener { value, selected -> toggleProperty(value, selected) })

    /**
     * Given the rating filter on each showFilters.
     */
    val ratingSubject = RatingFilterAdapter(this)

    /**
     * A picked position becomes the activeKey of an active copy of the to-water filter, and the
     * other two distances are kept. For example, position 2 gives toWater.copy(activeKey = 2,
     * active = true). Without a to-water filter, the pick changes nothing.
     */
    val toWaterSubject = distanceAdapter { filters, key ->
        filters.distance?.toWater?.let { Distance(it.copy(activeKey = key, active = true), filters.distance?.toCenter, filters.distance?.toSki) }
    }

    /**
     * Same as above for the to-center filter, keeping to-water and to-ski.
     */
    val toCenterSubject = distanceAdapter { filters, key ->
        filters.distance?.toCenter?.let { Distance(filters.distance?.toWater, it.copy(activeKey = key, active = true), filters.distance?.toSki) }
    }

    /**
     * Same for the to-ski filter, keeping to-water and to-center.
     */
    val toSkiSubject = distanceAdapter { filters, key ->
        filters.distance?.toSki?.let { Distance(filters.distance?.toWater, filters.distance?.toCenter, it.copy(activeKey = key, active = true)) }
    }

    /** The free-text filter's store for this search session, made on the first free-text search. */
    private var filterListStore: FilterListApi? = null

    /** For the binding: the price filter of the loaded filters. */
    fun getPriceFilter(): PriceFilter? = filters?.price

    /**
     * For the binding: the rating filter of the loaded filters.
     */
    val ratingFilter: RatingFilter?
        get() = filters?.rating

    /**
     * Reads the to-water distance filter.
     */
    val facilityFilter: DistanceFilter?
        get() = filters?.distance?.toWater

    /**
     * Reads the to-center distance filter.
     */
    val cityFilter: DistanceFilter?
        get() = filters?.distance?.toCenter

    /**
     * Reads the to-ski distance filter.
     */
    val amenityFilter: DistanceFilter?
        get() = filters?.distance?.toSki

    /**
     * Filters brought by the destination are shown at once, and only the histogram is requested.
     * Otherwise filters is null, so loadFilters falls back to the destination's search params.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        val given = filters
        if (given != null) {
            showFilters(given)
            loadPriceHistogram()
        } else {
            loadFilters()
        }
    }

    /**
     * Shared by the three distance adapters; update returns null when that distance filter is
     * missing, and the pick is ignored.
     */
    private fun distanceAdapter(update: (Filters, Int) -> Distance?): DistanceFilterAdapter =
        DistanceFilterAdapter().apply {
            setSelectionListener(StringListAdapter.OnItemSelectedListener { position ->
                val current = filters ?: return@OnItemSelectedListener
                // The new Distance is written into the current filters before loadFilters builds
                // its params from them.
                current.distance = update(current, position) ?: return@OnItemSelectedListener
                loadFilters()
            })
        }

    /**
     * Restores the text typed earlier in the same search session; pills always start empty until a
     * search runs.
     */
    private fun initialFreeTextState(): FreeTextState? =
        if (remoteConfig.isConfigEnabled(FeatureFlag.FreeTextFilter)) {
            FreeTextState(filtersStorage.getFilterInputFor(args.searchSessionId), emptyList(), null, false)
        } else {
            null
        }

    fun toggleTypes() {
        typesExpanded.set(!typesExpanded.get())
    }

    fun toggleProperties() {
        propertiesExpanded.set(!propertiesExpanded.get())
    }

    /**
     * While the thumbs move: the price filter takes the range (displayed values, converted back by
     * the active rate), so the histogram marks it at once.
     */
    fun setPriceRange(start: Number, end: Number) {
        // No reload and no activation here; only the flow and the binding are told.
        // setPriceSliderRange does both on release.
        val price = getPriceFilter() ?: return
        price.setValuesAndAdjustByRate(start.toInt(), end.toInt())
        priceFilterFlow.tryEmit(price)
        notifyChange()
    }

    /**
     * The thumbs were released: the range is kept as active price filter and the filters are loaded
     * again for the narrowed search.
     */
    fun setPriceSliderRange(start: Number, end: Number) {
        val price = getPriceFilter() ?: return
        price.setValuesAndAdjustByRate(start.toInt(), end.toInt())
        // A range that sets neither bound leaves the price filter inactive, so it is not counted
        // by hasActiveFilters.
        price.active = price.hasMinValueSet() || price.hasMaxValueSet()
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "filter_select", "price").send()
        loadFilters()
    }

    /**
     * Ignores a position outside the adapter or the type already active. Nothing is reloaded; the
     * new type reaches the params on the next loadFilters or apply.
     */
    fun selectPriceType(position: Int) {
        val price = getPriceFilter() ?: return
        if (position !in 0 until priceTypesAdapter.count) return
        val type = priceTypesAdapter.getItem(position) ?: return
        if (type == price.getActivePriceType()) return
        price.setActivePriceType(type)
        selectedPriceType.set(type)
        priceFilterFlow.tryEmit(price)
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "price_type", type.typeFoTracking).send()
        notifyChange()
    }

    /** A sale type (checkbox list) was switched. */
    fun toggleSaleType(value: Value, checked: Boolean) {
        // The filter counts as active while at least one sale type value stays checked.
        val saleType = filters?.saleType ?: return
        saleType.setActive(value, checked)
        saleType.isActive = saleType.active.isNotEmpty()
        trackFilterSelect("sale_type")
        loadFilters()
    }

    /** An accommodation type (toggle list) was switched. */
    fun toggleType(value: Value, checked: Boolean) {
        // The value is changed directly, so it must belong to this filter's values for the
        // isActive check below to see it.
        val type = filters?.type ?: return
        value.isActive = checked
        type.isActive = type.values.active.isNotEmpty()
        trackFilterSelect("type")
        loadFilters()
    }

    /** An amenity (property list) was switched. */
    fun toggleProperty(value: Value, checked: Boolean) {
        // Same rule as toggleType: the filter stays active while any property value is active.
        val properties = filters?.properties ?: return
        value.isActive = checked
        properties.isActive = properties.values.active.isNotEmpty()
        trackFilterSelect("properties")
        loadFilters()
    }

    /** A rating option was picked: its key becomes the active rating. */
    fun setRating(key: Int) {
        // Any key marks the rating active; this method never switches the rating off.
        val rating = filters?.rating ?: return
        rating.activeValue = RatingFilter.ActiveValue(key)
        rating.active = true
        trackFilterSelect("rating")
        loadFilters()
    }

    /**
     * An unchanged state returns early, so no reload is sent. The switch is tracked under the
     * label "free_cancellation".
     */
    fun toggleDordaTixChecked(checked: Boolean) {
        val dordaTix = filters?.dordaTix ?: return
        if (dordaTix.active == checked) return
        dordaTix.active = checked
        trackFilterSelect("free_cancellation")
        loadFilters()
    }

    /**
     * Checked maps to activeValue 1 and unchecked to 0; hasActiveFilters counts only 1. The filter
     * gets a copy rather than a mutated object.
     */
    fun toggleDiscounts(checked: Boolean) {
        val current = filters ?: return
        val discounts = current.discounts ?: return
        val activeValue = if (checked) 1 else 0
        if (discounts.activeValue == activeValue) return
        current.discounts = discounts.copy(activeValue = activeValue)
        trackFilterSelect("discounts")
        loadFilters()
    }

    /** A sorting option was picked: it becomes the active sorting, the default one turns sorting off. */
    fun onSortingValueSet(value: Value) {
        // Picking the value already active does nothing; the list is redrawn before the reload so
        // the choice shows at once.
        val sorting = filters?.sortingOption ?: return
        if (sorting.activeValue == value.value) return
        sorting.activeValue = value.value
        sorting.active = value.value != SortingOption.DEFAULT_VALUE
        showSortingOptions(sorting)
        trackFilterSelect("sorting")
        loadFilters()
    }

    /** Loads the filters again for the current selection (the error snackbar's retry). */
    fun emitFilters() {
        loadFilters()
    }

    /** Every filter back to its default: the filters of the search without any filter param. */
    fun resetFilters() {
        // All current pill names are stored as this session's deselected set, which
        // onFreeTextFilterClicked and showFreeTextResult read later.
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "reset").send()
        filtersStorage.setSelectionsFor(
            args.searchSessionId,
            mutableState.value.freeTextState?.pillFilters.orEmpty().map { it.displayName }.toSet(),
        )
        // Pills are kept but shown switched off, so the card still lists what the text matched.
        mutableState.value.freeTextState?.let { freeText ->
            mutableState.value = ScreenState(freeText.copy(pillFilters = freeText.pillFilters.map { it.withEnabled(false) }))
        }
        // Params come from the destination's search with FILTER_KEYS removed, not from the current
        // filters, so the answer brings default filters. The destination's guest params stay.
        loadFilters(args.searchParams.edit().removeParams(*FILTER_KEYS).toSearchParams())
    }

    /** The free-text card came into view. */
    fun trackImpression() {
        // Tracked under the label "free_text_filter", as are the focus and search events below.
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "impression", "free_text_filter").send()
    }

    fun onFreeTextFilterInputChanged(input: String) {
        val freeText = mutableState.value.freeTextState ?: return
        // Stored on every change so initialFreeTextState can restore the text.
        filtersStorage.setFilterInputFor(args.searchSessionId, input)
        mutableState.value = ScreenState(freeText.copy(inputText = input))
    }

    fun onFreeTextFocused(focusState: FocusState) {
        if (focusState.isFocused) {
            getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "focus", "free_text_filter").send()
        }
    }

    /**
     * The text is read as filters by the free-text service (on this search's filter list); each
     * filter it finds becomes a pill and is applied to the filters, which are then loaded again.
     */
    fun onFreeTextFilterSearchClicked() {
        val freeText = mutableState.value.freeTextState ?: return
        val input = freeText.inputText
        // Blank text or a request already running is ignored, so at most one free-text search runs
        // at a time.
        if (input.isBlank() || freeText.isLoading) return
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "search", "free_text_filter").send()
        // isLoading stays true until showFreeTextResult or the catch block resets it.
        mutableState.value = ScreenState(freeText.copy(isLoading = true))
        getScope().launch {
            try {
                // Created once and reused for the rest of this view model. Its config comes from
                // the destination's search params and session id, not from the current filters.
                val store = filterListStore ?: FilterListStoreFactory(
                    FilterListConfig(args.searchParams.toSearchDescriptors(), args.searchSessionId.id),
                    environmentProvider.requireEnvironment().envHandle,
                ).createStore().also { filterListStore = it }
                store.load()
                // Clears the deselected names before the new text is applied, so no earlier
                // deselection carries over to the new pills.
                filtersStorage.setSelectionsFor(args.searchSessionId, emptySet())
                store.applyFreeText(input)
                // The store's state is read after applyFreeText has run.
                showFreeTextResult(store.state)
            } catch (e: Exception) {
                // Only isLoading is reset; the pills and text stay. The failure goes to the same
                // error field as a failed load.
                mutableState.value = ScreenState(mutableState.value.freeTextState?.copy(isLoading = false))
                error.set(e)
                HtgErrorUtils.logThrowable(e, AppErrorCategory.filters)
            }
        }
    }

    /** A pill was tapped: it is switched, and the filters are applied and loaded again. */
    fun onFreeTextFilterClicked(item: FilterItem) {
        val freeText = mutableState.value.freeTextState ?: return
        // The set holds the display names of pills switched off. Tapping an enabled pill adds its
        // name and tapping a disabled one removes it; for example, tapping enabled "Pool" adds
        // "Pool".
        val deselected = filtersStorage.getSelectionsFor(args.searchSessionId).toMutableSet()
        if (item.isEnabled) deselected.add(item.displayName) else deselected.remove(item.displayName)
        filtersStorage.setSelectionsFor(args.searchSessionId, deselected)
        val pills = pillFilterMapper.updatePillFilters(freeText.pillFilters, deselected)
        mutableState.value = ScreenState(freeText.copy(pillFilters = pills))
        // The pills are written into the current filters before loadFilters builds params from
        // them.
        filters?.let { pillFilterMapper.applyPillFilters(it, pills) }
        loadFilters()
    }

    /**
     * Any state other than FilterListData gives no pills and no summary. Only FilterDetails2
     * entries become pills, marked against the stored deselected names.
     */
    private fun showFreeTextResult(filterList: FilterList) {
        val freeText = mutableState.value.freeTextState ?: return
        val data = filterList as? FilterList.FilterListData
        val pills = pillFilterMapper.createPillFilters(
            data?.queriedFilterDetailsList.orEmpty().filterIsInstance<app.filter3.FilterDetails2>(),
            filtersStorage.getSelectionsFor(args.searchSessionId),
        )
        mutableState.value = ScreenState(
            freeText.copy(pillFilters = pills, unmatchedFilterSummary = data?.unmatchedQuerySummary, isLoading = false)
        )
        filters?.let { pillFilterMapper.applyPillFilters(it, pills) }
        loadFilters()
    }

    /**
     * Copies either kind of pill with the given enabled flag; the when covers both subtypes.
     */
    private fun FilterItem.withEnabled(enabled: Boolean): FilterItem = when (this) {
        is FilterItem.FilterElement -> copy(isEnabled = enabled)
        is FilterItem.FilterOption -> copy(isEnabled = enabled)
    }

    /**
     * All selection events share the "filter_select" action; only the label differs.
     */
    private fun trackFilterSelect(label: String) {
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "filter_select", label).send()
    }

    /**
     * Sends the search of the destination with the filter and guests params of this screen to the
     * screen that opened it, under the destination's result key.
     */
    fun applySearch() {
        // Does nothing until filters are loaded.
        val current = filters ?: return
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "apply").send()
        navigate(ResultDialogDestination(FiltersResultArgs.Arguments(args.resultKey, buildSearchParams(current))))
        // The opener has the search before this screen closes.
        navigate(BackRoute())
    }

    /**
     * Starts from the destination's params, then overwrites FILTER_KEYS from the filters and
     * GUESTS_KEYS from the guests selector. Other keys pass through unchanged.
     */
    private fun buildSearchParams(current: Filters): SearchParams =
        args.searchParams.edit()
            .copyParams(current, *FILTER_KEYS)
            .copyParams(guestsSelectorViewModel.buildSearchParams(), *GUESTS_KEYS)
            .toSearchParams()

    /**
     * By default the params come from the loaded filters, or from the destination when none are
     * loaded. Requests are not cancelled by newer ones, so overlapping answers each run
     * showFilters in the order they arrive.
     */
    private fun loadFilters(params: SearchParams = filters?.let { buildSearchParams(it) } ?: args.searchParams) {
        loading.set(true)
        @Suppress("UNCHECKED_CAST")
        (webService.searchRegions(params) as Single<FiltersResult>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(untilDestroy<FiltersResult>())
            .subscribe(
                { result ->
                    loading.set(false)
                    // A result without filters keeps the current ones, but the histogram is still
                    // requested.
                    result.filters?.let { showFilters(it) }
                    // Runs after showFilters so the histogram is built from the filters just
                    // shown.
                    loadPriceHistogram()
                },
                { error ->
                    loading.set(false)
                    this.error.set(error)
                    HtgErrorUtils.logThrowable(error, AppErrorCategory.filters)
                }
            )
    }

    /**
     * Errors are only logged; there is no loading flag and no error field for the histogram.
     */
    private fun loadPriceHistogram() {
        val current = filters ?: return
        @Suppress("UNCHECKED_CAST")
        (webService.searchCount(buildSearchParams(current)) as Single<PriceHistogram>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(untilDestroy<PriceHistogram>())
            .subscribe(
                { histogram ->
                    priceHistogram = histogram
                    // Lets the binding redraw the histogram.
                    notifyChange()
                },
                { error -> HtgErrorUtils.logThrowable(error, AppErrorCategory.filters) }
            )
    }

    /**
     * Called for the filters the destination brought and after each successful load.
     */
    private fun showFilters(filters: Filters) {
        this.filters = filters
        val price = filters.price
        // Cleared and refilled so the spinner lists only this answer's price types.
        priceTypesAdapter.clear()
        price?.priceType?.let { priceTypesAdapter.addAll(it) }
        selectedPriceType.set(price?.getActivePriceType())
        // Emitted even if the price filter is unchanged, so collectors see every load.
        price?.let { priceFilterFlow.tryEmit(it) }
        saleTypeValues.setItems(filters.saleType?.values.orEmpty())
        // The type and property adapters get the merged value lists, not the raw ones.
        typeValues.setItems(filters.type?.values?.merged.orEmpty())
        propertyValues.replaceItems(filters.properties?.values?.merged.orEmpty())
        filters.rating?.let { ratingSubject.setFilter(it) }
        filters.distance?.toWater?.let { toWaterSubject.updateFilter(it) }
        filters.distance?.toCenter?.let { toCenterSubject.updateFilter(it) }
        filters.distance?.toSki?.let { toSkiSubject.updateFilter(it) }
        filters.sortingOption?.let { showSortingOptions(it) }
        filters.discounts?.let { discounts.set(it) }
        // Recomputed from the new filters only after everything above is refreshed.
        hasActiveFilters.set(hasActiveFilters(filters))
        guestsSelectorViewModel.updateFilters(filters)
        notifyChange()
    }

    private fun showSortingOptions(sorting: SortingOption) {
        // With option values [a, b] and active value b, the list becomes [false, true]; no options
        // gives an empty list.
        sortingOptions.value = sorting.options.orEmpty().map { SortingValue(it.value == sorting.activeValue, it) }
    }

    /**
     * True if any single filter is active. Discounts count only at activeValue 1, and distance
     * counts if any of its three filters is active.
     */
    private fun hasActiveFilters(filters: Filters): Boolean =
        filters.price?.active == true ||
            filters.type?.isActive == true ||
            filters.properties?.isActive == true ||
            filters.rating?.active == true ||
            filters.saleType?.isActive == true ||
            filters.dordaTix?.active == true ||
            filters.discounts?.activeValue == 1 ||
            filters.sortingOption?.active == true ||
            filters.distance?.let { it.toWater?.active == true || it.toCenter?.active == true || it.toSki?.active == true } == true

    companion object {
        /**
         * Copied from the filters when the search is built, and removed from the destination's
         * params on reset.
         */
        private val FILTER_KEYS = arrayOf(
            SearchParamsKey.PRICE_TYPE,
            SearchParamsKey.PRICE_MIN,
            SearchParamsKey.PRICE_MAX,
            SearchParamsKey.TYPE,
            SearchParamsKey.PROPERTIES,
            SearchParamsKey.DISTANCE_TO_WATER,
            SearchParamsKey.DISTANCE_TO_CENTER,
            SearchParamsKey.DISTANCE_TO_SKI,
            SearchParamsKey.RATING,
            SearchParamsKey.SALE_TYPE,
            SearchParamsKey.FREE_CANCELLATION,
            SearchParamsKey.DISCOUNTS,
            SearchParamsKey.SORT_BY
        )

        /**
         * Always taken from the guests selector when the search is built; reset leaves these keys
         * as the destination had them.
         */
        private val GUESTS_KEYS = arrayOf(
            SearchParamsKey.ADULTS,
            SearchParamsKey.CHILDREN,
            SearchParamsKey.CHILDREN_AGES,
            SearchParamsKey.BEDROOMS,
            SearchParamsKey.BATHROOMS,
            SearchParamsKey.PETS
        )
    }
}
