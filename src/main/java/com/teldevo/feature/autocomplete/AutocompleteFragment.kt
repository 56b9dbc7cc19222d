/*
 * Hosts the autocomplete search screen in a Compose fragment. It collects the view model's UI
 * state, maps it through AutocompleteStateMapper into the searchScreen component, and forwards
 * each UI callback to AutocompleteViewModel as an Event. When the state requests a location
 * measurement, it dispatches a start event and fetches the device location in a coroutine. It then
 * sends the coordinates back as an event, or opens the location-settings check when no location is
 * returned. Both lateinit fields must be assigned before composeContent runs.
 */
package com.teldevo.feature.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.teldevo.feature.autocomplete.AutocompleteViewModel.Event
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.errors2.HtgErrorUtils
import app.screen.NavViewModel
import kotlinx.coroutines.launch
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import app.autocomplete2.LocationFetcher
import app.autocomplete2.searchScreen

class AutocompleteFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: AutocompleteViewModel by lazyViewModel(this, AutocompleteViewModel::class) { savedViewModelFactory }

    /**
     * Must be set before the first composition; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var autocompleteStateMapper: AutocompleteStateMapper

    lateinit var nearbyLocationHelper: LocationFetcher

    @Composable
    override fun composeContent() {
        val state by viewModel.uiState.collectAsState()

        // This check runs on every composition, so one fetch is launched for each composition
        // while measureLocation stays true.
        if (state.measureLocation) { requestNearbyLocation() }

        // Handler names differ from the parameters they are passed to, so follow the Event each
        // handler sends; for example, onLocationClick reaches onQueryChanged, which dispatches
        // Event.OnLocationClicked(text).
        searchScreen(
            onBackClick = ::onBack,
            onNearbyClick = ::onEnableLocation,
            onLocationClick = ::onQueryChanged,
            onRecentLocationClick = ::onSuggestionClicked,
            onUserInput = ::onTextSubmitted,
            onLocationPermissionUpdate = ::onFocusChanged,
            onLocationPermissionDenied = ::onClearRecent,
            onLocationPermissionRequest = ::onLocationEnableClick,
            onCloseRationale = ::onNearbyClick,
            onKeyboardSearch = ::onClearQuery,
            openAppSettings = ::onDismiss,
            state = autocompleteStateMapper.mapState(state)
        )
    }

    private fun onBack() {
        viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
    }

    private fun onEnableLocation() {
        viewModel.dispatchEvent(Event.OnNearbyClicked)
    }

    private fun onQueryChanged(text: String) {
        viewModel.dispatchEvent(Event.OnLocationClicked(text))
    }

    private fun onSuggestionClicked(id: String) {
        viewModel.dispatchEvent(Event.OnRecentClicked(id))
    }

    private fun onTextSubmitted(text: String) {
        viewModel.dispatchEvent(Event.SearchQueryChanged(text))
    }

    /**
     * The Boolean from the permission-update callback is passed unchanged as the
     * OnLocationPermissionUpdate payload.
     */
    private fun onFocusChanged(focused: Boolean) {
        viewModel.dispatchEvent(Event.OnLocationPermissionUpdate(focused))
    }

    private fun onClearRecent() {
        viewModel.dispatchEvent(Event.OnLocationPermissionDenied)
    }

    private fun onClearQuery() {
        viewModel.dispatchEvent(Event.OnKeyboardSearchClick)
    }

    private fun onLocationEnableClick() {
        viewModel.dispatchEvent(Event.OnLocationPermissionRequest)
    }

    private fun onDismiss() {
        viewModel.dispatchEvent(Event.OpenAppSettings)
    }

    private fun onNearbyClick() {
        viewModel.dispatchEvent(Event.OnCloseRationale)
    }

    private fun requestNearbyLocation() {
        viewModel.dispatchEvent(Event.OnLocationMeasureStart)
        // Because it runs in the view lifecycle scope, the fetch is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val latLng = nearbyLocationHelper.requestLocation(requireActivity())
                // Without a location, ask the user to check the location settings
                when (latLng) {
                    null -> nearbyLocationHelper.checkLocationSettings(requireActivity())
                    else -> viewModel.dispatchEvent(Event.OpenNearbyLocation(latLng.latitude, latLng.longitude))
                }
            } catch (e: Exception) {
                // Exceptions from the fetch or the settings check are logged here and not
                // rethrown, so no location event follows a failure.
                HtgErrorUtils.logThrowable(e, AutocompleteError.location)
            }
        }
    }
}
