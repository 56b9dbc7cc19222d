/*
 * Draws the map search screen: a Google map with clustered offer markers, and above it a search
 * header, a loading indicator, a redo-search button, the selected offer card and a discount
 * tooltip. Each user action goes out as a single `BaseEvent` through `eventCallback`, and all
 * displayed data comes in through `MapViewState`. On the map side, camera moves and marker lists
 * are combined in `rememberMarkerFlow`, which reports the visible bounds and thins out overlapping
 * markers off the main thread. `HandleInitialBounds` moves the camera once a `ProvidedBounds`
 * arrives, and `HandleMapDrag` reports gesture-started camera moves. Card and button transitions
 * share the 200 ms `fastFadeSpec` tween.
 */
package com.teldevo.feature.map.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.material.IconDrawables
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import com.teldevo.shared.common.model.filters.GeoBounds
import com.teldevo.shared.common.model.filters.LatLon
import composestate.rememberLastNonNull
import layout.HtgBox
import app.ui3.AppButton as HtgButton
import app.ui3.ButtonStyle
import layout.HtgColumn
import flowext.throttleLatest
import app.listing2.toLatLng
import app.listing2.toLatLon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.teldevo.R
import mapui.MapDefaults
import marker.MarkerGenerator
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.map.overlap.MarkerBoundsFilter
import app.booking.summary.CompositionSearchHeaderData
import app.booking.summary.discountTooltip as DiscountTooltip
import app.booking.summary.HtgPriceState
import app.booking.summary.SearchHeader
import app.booking.summary.CompositionSearchHeaderPill as SearchHeaderPill
import theme.HtgTheme
import theme.localizedString
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import com.teldevo.feature.map.screen.MapViewModel.MapEvent
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.OfferCard
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.DisplayBounds
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.DisplayBounds.ProvidedBounds

/**
 * Builds the map layer and connects the camera state to the marker pipeline, the initial-bounds
 * handler and the drag handler, which all share the same `cameraPositionState`.
 */
@Composable
private fun googleMapContent(
    state: MapViewState,
    mapOverlapHelper: MarkerBoundsFilter,
    mapMarkerGenerator: MarkerGenerator,
    onMapMarkerClick: (MapViewState.Marker?) -> Unit,
    onInitialBoundsSet: (GeoBounds?) -> Unit,
    onVisibleMapBoundsUpdate: (GeoBounds) -> Unit,
    onMapDrag: () -> Unit,
) {
    HtgBox(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Stays 0 until the map is first laid out. Because `rememberMarkerFlow` keys its effect on
        // this width, the pipeline restarts once the real width is known.
        var mapWidthPx by remember { mutableStateOf(0) }
        val cameraPositionState = rememberCameraPositionState()
        // Marker lists flow from the view state, through viewport filtering, into
        // `rememberMarkerUpdater`, and the resulting state is what `SelectionHost` draws inside
        // the map.
        val markersState = rememberMarkerUpdater(
            rememberMarkerFlow(
                markers = state.markers,
                mapState = cameraPositionState,
                mapWidth = mapWidthPx,
                overlapHelper = mapOverlapHelper,
                onVisibleBoundsUpdate = { onVisibleMapBoundsUpdate(it) },
            ),
            mapMarkerGenerator,
        )

        cameraPositionState.HandleInitialBounds(
            boundsState = state.displayBounds,
            onInitialBoundsSet = onInitialBoundsSet,
        )

        cameraPositionState.HandleMapDrag(
            onMapDrag = onMapDrag,
        )

        val backgroundColor = HtgTheme.colors.background.primary.toArgb()
        val uiSettings = MapDefaults.uiSettings()
        val properties = MapDefaults.properties()
        // Padding the map by the system bar insets keeps its own controls and camera framing clear
        // of the status and navigation bars.
        val contentPadding = WindowInsets.systemBars.asPaddingValues()

        // A tap on empty map area calls `onMapMarkerClick` with null, which the caller sends as a
        // marker click without a marker.
        GoogleMap(
            modifier = Modifier.onGloballyPositioned { mapWidthPx = it.size.width },
            cameraPositionState = cameraPositionState,
            googleMapOptionsFactory = { GoogleMapOptions().backgroundColor(backgroundColor) },
            properties = properties,
            uiSettings = uiSettings,
            onMapClick = { onMapMarkerClick(null) },
            contentPadding = contentPadding,
        ) {
            SelectionHost(markersState, onMapMarkerClick)()
        }
    }
}

/** Button that fades in and out, centred horizontally above the bottom edge. */
@Composable
private fun animatedTextButton(
    isVisible: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    // `enabled` follows `isVisible`, so the button stops taking clicks as soon as it starts fading
    // out.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        HtgBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = largeSpacing)
                .padding(bottom = smallSpacing),
            contentAlignment = Alignment.Center,
        ) {
            HtgButton(
                text = text,
                style = ButtonStyle.Neutral,
                onClick = onClick,
                enabled = isVisible,
            )
        }
    }
}

/**
 * The map is composed first, so the header column is drawn on top of it. The column is capped at
 * 600 dp wide, so on wide screens it does not span the whole map.
 */
@Composable
fun searchHeader(
    headerData: CompositionSearchHeaderData,
    state: MapViewState,
    mapOverlapHelper: MarkerBoundsFilter,
    mapMarkerGenerator: MarkerGenerator,
    htgPriceState: HtgPriceState,
    eventCallback: (BaseEvent) -> Unit,
) {
    HtgBox(modifier = Modifier.fillMaxSize()) {
        googleMapContent(
            state = state,
            mapOverlapHelper = mapOverlapHelper,
            mapMarkerGenerator = mapMarkerGenerator,
            onMapMarkerClick = { eventCallback(MapEvent.OnMapMarkerClick(it)) },
            onInitialBoundsSet = { eventCallback(MapEvent.OnInitialBoundsSet(it)) },
            onVisibleMapBoundsUpdate = { eventCallback(MapEvent.OnVisibleMapBoundsUpdate(it)) },
            onMapDrag = { eventCallback(MapEvent.OnMapDrag) },
        )

        HtgColumn(
            modifier = Modifier.then(Modifier.fillMaxHeight().widthIn(max = 600.dp)),
        ) {
            // `pillsCount` falls back to 0 when the state has no filters, which also turns off the
            // filter pill's active flag in `showMapHeader`.
            showMapHeader(
                headerData = headerData,
                pillsCount = state.headerData.filters?.filtersCount ?: 0,
                isPlaceImportanceDisabled = state.isHeaderExpanded,
                onBackClick = { eventCallback(NavViewModel.NavigationEvent.GoBack) },
                onFiltersClick = { eventCallback(MapEvent.OnFiltersClick) },
                onGuestsClick = { eventCallback(MapEvent.OnGuestsClick) },
                onCalendarClick = { eventCallback(MapEvent.OnCalendarClick) },
                onLocationClick = { eventCallback(MapEvent.OnLocationClick) },
            )
            fadingVisibility(isVisible = state.isLoading)
            // The redo-search button is hidden while loading, even if the state asks for it, so it
            // never shows at the same time as the loading indicator.
            animatedTextButton(
                isVisible = state.isRedoSearchButtonVisible && !state.isLoading,
                text = localizedString(R.string.app_map_redo_search),
                onClick = { eventCallback(MapEvent.OnRedoSearchClick) },
            )
            priceTag(
                offer = state.selectedOffer,
                htgPriceState = htgPriceState,
                onDiscountInfoClick = { eventCallback(MapEvent.OnDiscountInfoClick) },
                onClick = { eventCallback(MapEvent.OnOfferCardClick(it.searchFeedIndex)) },
            )
            discountTooltip(
                state = state,
                onDismissRequest = { eventCallback(MapEvent.OnDiscountInfoDismissRequest) },
            )
        }
    }
}

/**
 * Shows the selected offer card, plus a divider above it for alternative offers. Both expand and
 * fade from the top edge using `fastFadeSpec`.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun priceTag(
    offer: OfferCard?,
    htgPriceState: HtgPriceState,
    onDiscountInfoClick: () -> Unit,
    onClick: (OfferCard) -> Unit,
) {
    // Keeps the last offer and price state on screen while the card animates out.
    val displayedOffer = rememberLastNonNull(offer).value ?: offer
    // Only `HtgPriceState.Data` values are remembered. Any other state falls back to the current
    // `htgPriceState`, so a loading state does not replace the last prices while the card is on
    // screen.
    val displayedPriceState = rememberLastNonNull(htgPriceState as? HtgPriceState.Data).value ?: htgPriceState

    HtgColumn {
        AnimatedVisibility(
            visible = offer != null && offer.isAlternative,
            enter = fadeIn(fastFadeSpec()) + expandVertically(fastFadeSpec(), Alignment.Top),
            exit = fadeOut(fastFadeSpec()) + shrinkVertically(fastFadeSpec(), Alignment.Top),
        ) {
            OfferCardDivider()
        }

        AnimatedVisibility(
            visible = offer != null,
            enter = fadeIn(fastFadeSpec()) + expandVertically(fastFadeSpec(), Alignment.Top),
            exit = fadeOut(fastFadeSpec()) + shrinkVertically(fastFadeSpec(), Alignment.Top),
        ) {
            // `transition` is the enter/exit transition of this `AnimatedVisibility`, so the
            // shadow rises from 0 dp to the medium elevation as the card enters and drops back to
            // 0 dp as it leaves.
            val elevation by elevationAnimationState(transition)
            if (displayedOffer != null) {
                OfferCard(
                    offerCard = displayedOffer,
                    htgPriceState = displayedPriceState,
                    modifier = Modifier.shadow(elevation, offerCardStyle()),
                    onDiscountInfoClick = onDiscountInfoClick,
                    onClick = { onClick(displayedOffer) },
                )
            }
        }
    }
}

/**
 * The tooltip is composed only when `showDiscountInfo` is true and the selected offer's price
 * carries a tooltip. Otherwise nothing is drawn.
 */
@Composable
private fun discountTooltip(
    state: MapViewState,
    onDismissRequest: () -> Unit,
) {
    if (!state.showDiscountInfo) return
    val discountTooltip = state.selectedOffer?.price?.discountTooltip ?: return

    DiscountTooltip(
        discountTooltip,
        onDismissRequest,
    )
}

@Composable
private fun fadingVisibility(isVisible: Boolean) {
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        MapLoadingIndicator()
    }
}

/**
 * Runs again whenever `boundsState` changes. Only `ProvidedBounds` moves the camera; any other
 * value leaves the camera where it is and sends no callback.
 */
@Composable
private fun CameraPositionState.HandleInitialBounds(
    boundsState: DisplayBounds?,
    onInitialBoundsSet: (GeoBounds?) -> Unit,
) {
    LaunchedEffect(boundsState) {
        if (boundsState is ProvidedBounds) {
            val cameraUpdate = boundsState.geoBounds.toCameraUpdate()
            // Camera changes have to happen on the main thread.
            withContext(Dispatchers.Main) {
                // `move` jumps without animation, so the projection read on the next line already
                // reflects the new camera. If the projection is not yet available, the callback
                // receives null.
                move(cameraUpdate)
                onInitialBoundsSet(projection?.visibleRegion?.latLngBounds?.toGeoBounds())
            }
        }
    }
}

/**
 * Fires `onMapDrag` when the pair (`isMoving`, `cameraMoveStartedReason`) changes to a
 * gesture-started move. One continuous drag gives one call, and moves started by code or animation
 * are ignored.
 */
@Composable
private fun CameraPositionState.HandleMapDrag(
    onMapDrag: () -> Unit,
) {
    LaunchedEffect(isMoving, cameraMoveStartedReason) {
        if (isMoving && cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
            onMapDrag()
        }
    }
}

@Composable
private fun showMapHeader(
    headerData: CompositionSearchHeaderData,
    pillsCount: Int,
    isPlaceImportanceDisabled: Boolean,
    onBackClick: () -> Unit,
    onFiltersClick: () -> Unit,
    onGuestsClick: () -> Unit,
    onCalendarClick: () -> Unit,
    onLocationClick: () -> Unit,
) {
    // The filter pill shows `pillsCount` and is marked active when the count is above 0. For
    // example, 2 filters gives an active pill showing 2, while 0 gives an inactive one.
    val filterPill = SearchHeaderPill(
        IconDrawables.of(R.drawable.ic_filters_16dp),
        localizedString(R.string.app_serp_filter),
        pillsCount,
        pillsCount > 0,
        onFiltersClick,
    )
    // Arguments are positional, so the order back, location, calendar, guests must match
    // `SearchHeader`'s parameter order.
    SearchHeader(
        headerData,
        listOf(filterPill),
        isPlaceImportanceDisabled,
        onBackClick,
        onLocationClick,
        onCalendarClick,
        onGuestsClick,
    )
}

private val largeSpacing
    @Composable get() = HtgTheme.spacing.large

private val smallSpacing
    @Composable get() = HtgTheme.spacing.small

/**
 * Maps each `EnterExitState` to an elevation target: 0 dp before entering and after exiting, and
 * the theme's medium elevation while visible. The animation between them uses `fastFadeSpec`.
 */
@Composable
private fun elevationAnimationState(
    transition: Transition<EnterExitState>,
    targetElevation: Dp = HtgTheme.elevations.medium,
    animationSpec: AnimationSpec<Dp> = fastFadeSpec(),
    label: String = "elevationAnimation",
): State<Dp> {
    val elevationAnimation = transition.animateDp(
        transitionSpec = { fastFadeSpec() },
        label = label,
    ) { state ->
        when (state) {
            EnterExitState.PreEnter -> 0.dp
            EnterExitState.Visible -> HtgTheme.elevations.medium
            EnterExitState.PostExit -> 0.dp
        }
    }
    return elevationAnimation
}

/**
 * Generic in `T`, so the same 200 ms fast-out, linear-in tween can drive float fades, size
 * expand/shrink and Dp elevation.
 */
internal fun <T> fastFadeSpec(): TweenSpec<T> {
    return tween(
        durationMillis = 200,
        easing = FastOutLinearInEasing,
    )
}

/**
 * Rebuilds the corners from the bounds. For example, southwest (10, 20) and northeast (30, 40)
 * give topLeft (30, 20) and bottomRight (10, 40), with `center` taken from the bounds.
 */
internal fun LatLngBounds.toGeoBounds(): GeoBounds {
    return GeoBounds(
        topLeft = LatLon(
            northeast.latitude,
            southwest.longitude,
        ),
        bottomRight = LatLon(
            southwest.latitude,
            northeast.longitude,
        ),
        center = center.toLatLon(),
    )
}

/**
 * Builds the smallest bounds that contain every coordinate and frames it with 0 px padding. For
 * example, points (1, 2) and (3, 4) give southwest (1, 2) and northeast (3, 4).
 */
private fun GeoBounds.toCameraUpdate(): CameraUpdate = LatLngBounds.Builder().run {
    coordinates?.forEach {
        include(it.toLatLng())
    }
    CameraUpdateFactory.newLatLngBounds(build(), 0)
}

/**
 * Returns a flow of marker lists to show for the current viewport. The `SharedFlow` is remembered
 * so callers keep the same instance across recompositions, while the collecting effect restarts
 * when `overlapHelper` or `mapWidth` changes.
 */
@Composable
private fun rememberMarkerFlow(
    markers: List<MapViewState.Marker>,
    mapState: CameraPositionState,
    mapWidth: Int,
    overlapHelper: MarkerBoundsFilter,
    onVisibleBoundsUpdate: (GeoBounds) -> Unit,
): Flow<List<MapViewState.Marker>> {
    val markersFlow = remember {
        // `replay = 1` hands the latest list to late collectors, and `DROP_OLDEST` means `emit`
        // never suspends the pipeline.
        MutableSharedFlow<List<MapViewState.Marker>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
    // Updated on every recomposition, so `snapshotFlow` picks up new markers without restarting
    // the `LaunchedEffect`.
    var latestMarkers by remember { mutableStateOf(markers) }
    latestMarkers = markers

    LaunchedEffect(overlapHelper, mapWidth) {
        // `combine` emits the latest markers whenever either the markers or the throttled camera
        // position change. The position value itself is dropped and serves only as a trigger to
        // recompute.
        combine(
            snapshotFlow { latestMarkers },
            snapshotFlow { mapState.position }.throttleLatest(250L),
        ) { currentMarkers, _ -> currentMarkers }
            .map { currentMarkers ->
                // The map projection is only accessible on the main thread.
                mapState.projection?.visibleRegion?.latLngBounds?.let { onVisibleBoundsUpdate(it.toGeoBounds()) }
                // The bounds are read again here and travel with the markers to the filtering
                // stage, which runs on `Dispatchers.Default`.
                currentMarkers to mapState.projection?.visibleRegion?.latLngBounds
            }
            .conflate()
            .flowOn(Dispatchers.Main)
            .map { (visibleMarkers, bounds) -> bounds?.let { overlapHelper.filterMarkers(it, mapWidth, visibleMarkers) } ?: visibleMarkers }
            .flowOn(Dispatchers.Default)
            .collect { markersFlow.emit(it) }
    }
    return markersFlow
}
