/*
 * Hosts the Compose map screen and connects it to MapViewModel in both directions. Results coming
 * back from the filters, calendar, guests and location screens are turned into MapEvents and
 * dispatched to the view model. UI events raised by the composable content reach the same view
 * model through onMapAction. composeContent collects uiState, maps its header data and selected
 * offer price into display models, and passes them to searchHeader along with marker filtering and
 * styling helpers. The lateinit factories must be set before onCreate and composition, or
 * accessing them throws.
 */
package com.teldevo.feature.map.screen

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import search.result.SearchRequest
import clustering.rememberClusterConfig
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.screen.BaseEvent
import fragmentviewmodel.FactoryViewModelFactory
import app.map.overlap.rememberMarkerFilter
import pins.rememberMarkerStyle
import app.offers.price.OfferPriceModelFactory
import app.args.CalendarResultArgs
import app.args.FiltersResultArgs
import app.args.GuestsResultArgs
import app.args.LocationResultNav
import app.booking.summary.SearchHeaderMapper

/**
 * The map fragment.
 */
class MapFragment : MviComposeFragment<FactoryViewModelFactory>() {
    /**
     * Resolved on first access from savedViewModel and cast to MapViewModel; any other type would
     * throw ClassCastException.
     */
    override val viewModel: MapViewModel by lazy { savedViewModel(MapViewModel::class).value as MapViewModel }

    lateinit var filtersResultRouteFactory: FiltersResultArgs
    lateinit var compositionPriceStateFactory: OfferPriceModelFactory
    lateinit var searchHeaderDataMapper: SearchHeaderMapper
    lateinit var returnLocationResultRouteFactory: LocationResultNav
    lateinit var guestsResultRouteFactory: GuestsResultArgs

    /**
     * Registers the listeners for the filters, calendar, guests and location results.
     */
    private fun registerResultListeners() {
        filtersResultRouteFactory.setResultListener(this, FiltersResultArgs.FiltersResultKey.MAP) {
            onFiltersResult(it)
        }
        // Calendar results are registered through SearchRequest with the SERP_MAP key rather than
        // through an injected factory.
        SearchRequest.register(this, CalendarResultArgs.CalendarResultKey.SERP_MAP) {
            onSerpMapResult(it)
        }
        // The delivered value is cast to GuestsResultArgs.Arguments, and a value of any other type
        // would throw ClassCastException.
        guestsResultRouteFactory.registerResultListener(this, GuestsResultArgs.GuestsResultKey.MAP) {
            onGuestsResult(it as GuestsResultArgs.Arguments)
        }
        returnLocationResultRouteFactory.setResultListener(this, LocationResultNav.LocationResultKey.UPDATE_MAP) {
            onReturnLocationResult(it)
        }
    }

    private fun onFiltersResult(it: FiltersResultArgs.Arguments) {
        viewModel.dispatchEvent(
            MapViewModel.MapEvent.OnFiltersUpdate(
                searchParams = it.searchParams
            )
        )
    }

    private fun onSerpMapResult(it: SearchRequest.Arguments) {
        viewModel.dispatchEvent(
            MapViewModel.MapEvent.OnCalendarUpdate(
                searchParams = it.searchParams
            )
        )
    }

    private fun onGuestsResult(it: GuestsResultArgs.Arguments) {
        viewModel.dispatchEvent(
            MapViewModel.MapEvent.OnGuestsUpdate(
                searchParams = it.searchParams
            )
        )
    }

    /**
     * Only the location result carries a title, which is passed along with the search params.
     */
    private fun onReturnLocationResult(it: LocationResultNav.LocationResultArgs) {
        viewModel.dispatchEvent(
            MapViewModel.MapEvent.OnLocationUpdate(
                title = it.location,
                searchParams = it.searchParams
            )
        )
    }

    @Composable
    override fun composeContent() {
        // collectAsState makes this content recompose whenever uiState emits, so the header and
        // price models below are rebuilt from the latest state.
        val state = viewModel.uiState.collectAsState()

        val headerModel = searchHeaderDataMapper.map(
            data = state.value.headerData,
            resources = LocalContext.current.resources
        )

        // When no offer is selected, a null price info is passed to the factory.
        val priceState = compositionPriceStateFactory.createModel(
            info = state.value.selectedOffer?.price
        )

        // Every event raised inside searchHeader goes through onMapAction to the view model
        // without being transformed.
        searchHeader(
            headerData = headerModel,
            mapOverlapHelper = rememberMarkerFilter(mapOverlapFilter = rememberClusterConfig()),
            mapMarkerGenerator = rememberMarkerStyle(),
            state = state.value,
            htgPriceState = priceState,
            eventCallback = ::onMapAction
        )
    }

    private fun onMapAction(event: BaseEvent) {
        viewModel.dispatchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on each creation, including after recreation, so results delivered to a new
        // fragment instance still reach the view model.
        registerResultListeners()
    }
}
