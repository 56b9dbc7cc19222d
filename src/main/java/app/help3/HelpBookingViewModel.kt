/*
 * Tracking view model for the booking-not-found step; its screen depends on whether the user is
 * signed in at construction.
 */
package app.help3

import app.di.UserSession
import app.search.util.IdGenerator
import app.tracking.Tracker
import app.ui4.BaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen

class HelpBookingViewModel(
    tracker: Tracker,
    private val userSession: UserSession,
) : BaseViewModel(tracker) {

    private val screen = if (userSession.isSignedIn) {
        TrackingScreen.HELP_BOOKING_NOT_FOUND_AUTH
    } else {
        TrackingScreen.HELP_BOOKING_NOT_FOUND_NO_AUTH
    }

    /**
     * Declared after screen so that field is set when trackingScreen is read here; an existing
     * non-blank id is left unchanged.
     */
    init {
        // Assign a screen id if the tracking screen has none yet
        if (trackingScreen.screenId.isNullOrBlank()) {
            trackingScreen.screenId = IdGenerator.randomUuid()
        }
    }

    fun getUserEmail(): String {
        // A missing email becomes an empty string.
        return userSession.getUserEmail() ?: ""
    }

    fun isLoggedIn(): Boolean {
        return userSession.isSignedIn
    }

    override fun getTrackingScreen(): TrackingScreen {
        return screen
    }
}
