/*
 * Reports whether Google Play services are usable; a null context returns false, and any result
 * other than SUCCESS counts as unavailable.
 */
package app.ui.common

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

abstract class PlayServicesChecker {
    companion object {
        fun isAvailable(context: Context?): Boolean {
            return context?.let {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            } ?: false
        }
    }
}
