/*
 * Asks the fused location provider for a one-off current location at balanced power accuracy, but
 * only when coarse location permission is granted. Failures go to the app error log under the
 * locations category, and a null result is dropped, so the listener only ever receives a real
 * location.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import app.errors2.HtgErrorUtils
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.teldevo.logging.AppErrorCategory

class LocationFetcher {
    /**
     * Requests the current location only if coarse location permission is granted.
     * Failures are logged; only a non-null location is passed to [successListener].
     */
    fun requestLastLocation(
        context: Context,
        successListener: (Location) -> Unit
    ) {
        // Without the permission nothing is requested and no callback runs, so the caller gets no
        // signal at all in that case.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The cancellation token source is not kept anywhere, so nothing can cancel this
            // request once it starts.
            LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                    CancellationTokenSource().token
                )
                .addOnFailureListener { exception ->
                    reportError(exception)
                }
                .addOnSuccessListener { location ->
                    deliverLocation(successListener, location)
                }
        }
    }

    private fun reportError(exception: Exception) {
        HtgErrorUtils.logThrowable(exception, AppErrorCategory.locations)
    }

    private fun deliverLocation(successListener: (Location) -> Unit, location: Location?) {
        // A successful task can still carry a null location when no fix is available, and that
        // case is silently ignored.
        location?.let { successListener.invoke(it) }
    }

}
