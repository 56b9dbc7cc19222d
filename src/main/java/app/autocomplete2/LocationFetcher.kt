/*
 * Gets the device location from Google Play services and, when device settings block it, asks the
 * user to change them. requestLocation turns the fused client's one-shot current-location task
 * into a suspending call. checkLocationSettings checks settings for a high-accuracy request and,
 * on failure, either opens the system resolution dialog or logs the error. The two methods share
 * no state, so the caller picks the order, for example checking settings after a null location.
 */
package app.autocomplete2

import android.annotation.SuppressLint
import android.content.IntentSender
import android.location.Location
import androidx.fragment.app.FragmentActivity
import app.errors2.logThrowable
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.teldevo.feature.autocomplete.AutocompleteError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class LocationFetcher {

    /**
     * Uses the fused location client to request the device's current location. Null when no
     * current or recent fix is available, so the caller can ask for the location settings.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    suspend fun requestLocation(activity: FragmentActivity): Location? {
        return suspendCoroutine { cont ->
            val priority = Priority.PRIORITY_HIGH_ACCURACY
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
            // Coarse granularity at high-accuracy priority; a cached fix up to 15 minutes old
            // (900,000 ms) may be returned, and the request gives up after 10 seconds (10,000 ms).
            val locationRequest = CurrentLocationRequest.Builder()
                .setPriority(priority)
                .setGranularity(Granularity.GRANULARITY_COARSE)
                .setMaxUpdateAgeMillis(15.minutes.inWholeMilliseconds)
                .setDurationMillis(10.seconds.inWholeMilliseconds)
                .build()

            fusedLocationProviderClient.getCurrentLocation(locationRequest, CancellationTokenSource().token).apply {
                // Failures come out as exceptions thrown from the suspended call.
                addOnFailureListener { error -> cont.resumeWithException(error) }
                // The success result may be null, which becomes the method's null return.
                addOnSuccessListener { location -> cont.resume(location) }
            }
        }
    }

    fun checkLocationSettings(activity: FragmentActivity) {
        val locationRequest = LocationRequest.create()
            .setPriority(
                LocationRequest.PRIORITY_HIGH_ACCURACY
            )
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())
        // Only failures are handled; when the settings already satisfy the request, nothing
        // happens.
        task.addOnFailureListener { exception ->
            showResolutionError(activity, exception)
        }
    }

    private fun showResolutionError(
        activity: FragmentActivity,
        exception: Exception,
    ) {
        // Resolvable failures open the system dialog, whose outcome reaches the activity's result
        // callback under LOCATION_REQUEST_CODE, not this class.
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(
                    activity,
                    LOCATION_REQUEST_CODE
                )
            } catch (sendError: IntentSender.SendIntentException) {
                // If the resolution intent cannot be sent, the error is only logged.
                sendError.logThrowable(AutocompleteError.autocomplete)
            }
        } else {
            exception.logThrowable(AutocompleteError.autocomplete)
        }
    }

    companion object {
        private const val LOCATION_REQUEST_CODE: Int = 123123
    }
}
