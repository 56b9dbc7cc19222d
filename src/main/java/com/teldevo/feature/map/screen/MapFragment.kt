package com.teldevo.feature.map.screen

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import calendar.CalendarResultRouteFactory
import clustering.rememberClusterConfig
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.screen.BaseEvent
import mvi.MviViewModel
import overlap.rememberMarkerFilter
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
class MapFragment : MviComposeFragment<MviViewModel>() {
    override val viewModel: MapViewModel by MviComposeFragment.viewModelLazy(this, this, MapViewModel::class)

    lateinit var filtersResultRouteFactory: FiltersResultArgs
    lateinit var compositionPriceStateFactory: OfferPriceModelFactory
    lateinit var searchHeaderDataMapper: SearchHeaderMapper
    lateinit var returnLocationResultRouteFactory: LocationResultNav
    lateinit var guestsResultRouteFactory: GuestsResultArgs

    /**
     * Registers the listeners for the filters, calendar, guests and location results.
     */
    private fun registerResultListeners() {
        // Each handler below turns the returned search parameters into the matching map event; the
        // location result also carries the chosen location.
        filtersResultRouteFactory.setResultListener(this, FiltersResultArgs.FiltersResultKey.MAP) {
            onFiltersResult(it)
        }
        CalendarResultRouteFactory.setResultListener(this, CalendarResultArgs.CalendarResultKey.SERP_MAP) {
            onSerpMapResult(it)
        }
        guestsResultRouteFactory.setResultListener(this, GuestsResultArgs.GuestsResultKey.MAP) {
            onGuestsResult(it)
        }
        returnLocationResultRouteFactory.setResultListener(this, LocationResultNav.LocationResultKey.UPDATE_MAP) {
            onReturnLocationResult(it)
        }
    }

    private fun onFiltersResult(it: FiltersResultArgs.Arguments) {
        viewModel.dispatchEvent(
            MapViewModel.MapEvent.FiltersUpdate(
                searchParams = it.searchParams
            )
        )
    }

    private fun onSerpMapResult(it: CalendarResultRouteFactory.Arguments) {
        viewModel.dispatchEvent(
            MapViewModel.MapEvent.CalendarUpdate(
                searchParams = it.searchParams
            )
        )
    }

    private fun onGuestsResult(it: GuestsResultArgs.Arguments) {
        viewModel.dispatchEvent(
            MapViewModel.MapEvent.GuestsUpdate(
                searchParams = it.searchParams
            )
        )
    }

    private fun onReturnLocationResult(it: LocationResultNav.LocationResultArgs) {
        viewModel.dispatchEvent(
            MapViewModel.MapEvent.LocationUpdate(
                location = it.location,
                searchParams = it.searchParams
            )
        )
    }

    @Composable
    override fun composeContent() {
        // Reading state.value below recomputes the header, price overlay and map content whenever
        // a new view state arrives.
        val state = viewModel.uiState.collectAsState()

        val headerModel = searchHeaderDataMapper.map(
            searchHeaderData = state.value.headerData,
            resources = LocalContext.current.resources
        )

        // With no selected offer the price data passed to the factory is null.
        val priceState = compositionPriceStateFactory.createModel(
            offerPriceData = state.value.selectedOffer?.price
        )

        searchHeader(
            searchHeaderModel = headerModel,
            markerFilter = rememberMarkerFilter(mapRequest = rememberClusterConfig()),
            pinStyle = rememberMarkerStyle(),
            state = state.value,
            priceOverlayModelState = priceState,
            onAction = ::onMapAction
        )
    }

    /**
     * Events from the composable go to the view model unchanged.
     */
    private fun onMapAction(event: BaseEvent) {
        viewModel.dispatchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered after super.onCreate on every creation, so a recreated fragment registers its
        // own listeners again.
        registerResultListeners()
    }
}
