package com.teldevo.ui.screens.filters

import android.os.Bundle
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

/**
 * The filters screen (layout filters_fragment, FragmentFiltersBinding): the filters of the current
 * search, loaded for its params unless the destination brings them, the price histogram, the guests
 * selector, and the search built from them on apply.
 */
@ScreenTracked(TrackingScreen.FILTERS)
class FiltersViewModel(
    tracker: Tracker,
    private val webService: SearchService2,
    val priceTypeAdapter: ArrayAdapter<PriceFilter.PriceType>,
    private val args: ResultsDestination.Arguments,
) : BaseViewModel(tracker) {

    @JvmField
    val selectedPriceType = ObservableField<PriceFilter.PriceType>()

    @JvmField
    val typesExpanded = ObservableBoolean(false)

    @JvmField
    val propertiesExpanded = ObservableBoolean(false)

    @JvmField
    val loading = ObservableBoolean(false)

    val guestsSelectorViewModel =
        FiltersViewModel2(TrackingScreen.FILTERS, tracker, TrackingScreen.FILTERS.friendlyName)

    var filters: Filters? = args.filtersDetails
        private set

    var priceHistogram: PriceHistogram? = null
        private set

    val priceFilter: PriceFilter?
        get() = filters?.price

    val ratingFilter: RatingFilter?
        get() = filters?.rating

    val facilityFilter: DistanceFilter?
        get() = filters?.distance?.toWater

    val cityFilter: DistanceFilter?
        get() = filters?.distance?.toCenter

    val amenityFilter: DistanceFilter?
        get() = filters?.distance?.toSki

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
        val price = priceFilter ?: return
        price.setValuesAndAdjustByRate(start.toInt(), end.toInt())
        notifyChange()
    }

    /**
     * The thumbs were released: the range is kept as active price filter and the filters are loaded
     * again for the narrowed search.
     */
    fun setPriceSliderRange(start: Number, end: Number) {
        val price = priceFilter ?: return
        price.setValuesAndAdjustByRate(start.toInt(), end.toInt())
        price.active = price.hasMinValueSet() || price.hasMaxValueSet()
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "filter_select", "price").send()
        loadFilters()
    }

    fun selectPriceType(position: Int) {
        val price = priceFilter ?: return
        val type = priceTypeAdapter.getItem(position) ?: return
        if (type == price.getActivePriceType()) return
        price.setActivePriceType(type)
        selectedPriceType.set(type)
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "price_type", type.typeFoTracking).send()
        notifyChange()
    }

    /**
     * Sends the search of the destination with the filter and guests params of this screen to the
     * screen that opened it, under the destination's result key.
     */
    fun applySearch() {
        val current = filters ?: return
        getTracker().beginScreen(trackingScreen).withCategoryActionLabel(trackingScreen.friendlyName, "apply").send()
        navigate(ResultDialogDestination(FiltersResultArgs.Arguments(args.resultKey, buildSearchParams(current))))
    }

    private fun buildSearchParams(current: Filters): SearchParams =
        args.searchParams.edit()
            .copyParams(current, *FILTER_KEYS)
            .copyParams(guestsSelectorViewModel.buildSearchParams(), *GUESTS_KEYS)
            .toSearchParams()

    private fun loadFilters() {
        val params = filters?.let { buildSearchParams(it) } ?: args.searchParams
        loading.set(true)
        @Suppress("UNCHECKED_CAST")
        (webService.searchRegions(params) as Single<FiltersResult>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(untilDestroy<FiltersResult>())
            .subscribe(
                { result ->
                    loading.set(false)
                    result.filters?.let { showFilters(it) }
                    loadPriceHistogram()
                },
                { error ->
                    loading.set(false)
                    HtgErrorUtils.logThrowable(error, AppErrorCategory.filters)
                }
            )
    }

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
                    notifyChange()
                },
                { error -> HtgErrorUtils.logThrowable(error, AppErrorCategory.filters) }
            )
    }

    private fun showFilters(filters: Filters) {
        this.filters = filters
        val price = filters.price
        priceTypeAdapter.clear()
        price?.priceType?.let { priceTypeAdapter.addAll(it) }
        selectedPriceType.set(price?.getActivePriceType())
        guestsSelectorViewModel.updateFilters(filters)
        notifyChange()
    }

    companion object {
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
            SearchParamsKey.DISCOUNTS
        )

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
