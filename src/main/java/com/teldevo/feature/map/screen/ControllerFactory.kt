/*
 * Function object that creates a fresh camera position state on each call.
 */
package com.teldevo.feature.map.screen

import com.google.maps.android.compose.CameraPositionState

class ControllerFactory : () -> CameraPositionState {

    override operator fun invoke() = CameraPositionState()
}
