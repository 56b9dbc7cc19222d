package com.teldevo.feature.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.teldevo.feature.autocomplete.AutocompleteViewModel.Event
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.errors2.HtgErrorUtils
import events.CommonEvent
import kotlinx.coroutines.launch
import mvi.MviEffect
import searchscreen.LocationFetcher
import searchscreen.searchScreen

class AutocompleteFragment : MviComposeFragment<MviEffect>() {

    override val viewModel by viewModelOf<AutocompleteViewModel>()

    /**
     * Both lateinit fields must be assigned before composeContent runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var autocompleteStateMapper: AutocompleteStateMapper

    lateinit var nearbyLocationHelper: LocationFetcher

    @Composable
    override fun composeContent() {
        val state by viewModel.uiState.collectAsState()

        if (state.measureLocation) { requestNearbyLocation() }

        // The view model state is mapped into screen state again on every recomposition.
        searchScreen(
            onBackPressed = ::onBack,
            onNearbyClicked = ::onEnableLocation,
            onQueryChanged = ::onQueryChanged,
            onSuggestionClicked = ::onSuggestionClicked,
            onTextSubmitted = ::onTextSubmitted,
            onFocusChanged = ::onFocusChanged,
            onClearRecent = ::onClearRecent,
            onLocationEnableClick = ::onLocationEnableClick,
            onNearbyClick = ::onNearbyClick,
            onClearQuery = ::onClearQuery,
            onDismiss = ::onDismiss,
            state = autocompleteStateMapper.mapState(state)
        )
    }

    private fun onBack() {
        viewModel.dispatchEvent(CommonEvent.Navigation.GoBack)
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

    private fun onFocusChanged(focused: Boolean) {
        viewModel.dispatchEvent(Event.OnFocusChanged(focused))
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
        // Dispatched synchronously, before the coroutine starts, so this event always comes before
        // any OpenNearbyLocation result.
        viewModel.dispatchEvent(Event.OnLocationMeasureStart)
        // Scoped to the view lifecycle, so the request is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Both calls need the current activity; requireActivity throws if the fragment is
                // detached, and the catch below logs that.
                val latLng = nearbyLocationHelper.requestLocation(requireActivity())
                // Without a location, ask the user to check the location settings
                when (latLng) {
                    null -> nearbyLocationHelper.checkLocationSettings(requireActivity())
                    else -> viewModel.dispatchEvent(Event.OpenNearbyLocation(latLng.latitude, latLng.longitude))
                }
            } catch (e: Exception) {
                // Failures are logged under the location subcategory and not rethrown; no event is
                // dispatched, so the view model gets no result.
                HtgErrorUtils.logThrowable(e, AutocompleteError.location)
            }
        }
    }
}
