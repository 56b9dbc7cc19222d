/*
 * Its only addition to TrackedViewModel is a tracking state built by calling remember() on the
 * FLOATING_CONSOLE_PERMISSIONS screen.
 */
package app.ui.consolepermission

import androidx.lifecycle.SavedStateHandle
import com.teldevo.shared.common.tracking.TrackingScreen
import app.screen.TrackedViewModel

class ConsolePermissionViewModel(savedStateHandle: SavedStateHandle) : TrackedViewModel(savedStateHandle) {

    override val trackingState = TrackingScreen.FLOATING_CONSOLE_PERMISSIONS.remember()

}
