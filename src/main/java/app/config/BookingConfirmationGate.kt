package app.config

import app.format.SettingsFlags

class BookingConfirmationGate(
    private val bookingConfirmationModeProvider: BookingConfirmationModeProvider,
    private val appBuildInfo: SettingsFlags,
) {
    /**
     * Enabled only when appBuildInfo.isAvailable() is false and the stored flag is also true.
     */
    fun isBookingConfirmationEnabled(): Boolean =
        !appBuildInfo.isAvailable() &&
            bookingConfirmationModeProvider.isBookingConfirmationEnabled()

    fun isSignOutUserEnabled(): Boolean =
        !appBuildInfo.isAvailable() &&
            bookingConfirmationModeProvider.isSignOutUserEnabled()
}
