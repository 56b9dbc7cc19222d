/*
 * Wraps a runtime permission request for Compose in a callback. Calling the returned callback
 * reports an existing grant at once, or marks a request as pending and opens the system dialog. A
 * lifecycle observer reports the outcome on the next ON_RESUME, with the pending flag shared
 * between the two.
 */
package com.teldevo.feature.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun initializePermissionRequestHelper(
    permission: String,
    onPermissionUpdate: (Boolean) -> Unit,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    onRequested: () -> Unit
): PermissionRequestCallback {
    val permissionState = rememberPermissionState(permission)
    val isRequestPending = remember { mutableStateOf(false) }

    // Runs on every recomposition, so the caller may get the same grant state many times.
    onPermissionUpdate(permissionState.status.isGranted)

    // Reports the result of a pending request once the screen is resumed again
    val observer = remember(isRequestPending, permissionState, onGranted, onDenied) {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && isRequestPending.value) {
                // Cleared before reporting, so later resumes don't report the same request again.
                isRequestPending.value = false
                if (permissionState.status.isGranted) {
                    onGranted()
                } else {
                    onDenied()
                }
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // Keyed on owner and observer, so a replaced observer is removed before the new one is added.
    DisposableEffect(lifecycleOwner, observer) {
        lifecycleOwner.addObserver(observer)
        onDispose {
            lifecycleOwner.removeObserver(observer)
        }
    }

    return remember(permissionState, onGranted, onRequested, isRequestPending) {
        PermissionRequestCallback {
            if (permissionState.status.isGranted) {
                onGranted()
            } else {
                onRequested()
                // Set before launching, so the resume after the dialog closes is matched to this
                // request.
                isRequestPending.value = true
                permissionState.launchPermissionRequest()
            }
        }
    }
}
