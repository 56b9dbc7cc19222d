/*
 * Pairs a view-state marker with its Google Maps marker and fade-in animator, either of which may
 * be null.
 */
package com.teldevo.feature.map.screen

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.Marker

data class MapMarker(
    val marker: MapViewModel.MapViewState.Marker,
    val googleMarker: Marker?,
    val valueAnimator: ValueAnimator?,
)
