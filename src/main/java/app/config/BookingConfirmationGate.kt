package app.config

import app.format.SettingsFlags

class BookingConfirmationGate(
    private val bookingConfirmationModeProvider: BookingConfirmationModeProvider,
    private val appBuildInfo: SettingsFlags,
) {
    /**
     * Enabled only when appBuildInfo.isRelease() is false and the stored flag is also true.
     */
    fun isBookingConfirmationEnabled(): Boolean =
        !appBuildInfo.isRelease() &&
            bookingConfirmationModeProvider.isBookingConfirmationEnabled()

    fun isSignOutUserEnabled(): Boolean =
        !appBuildInfo.isRelease() &&
            bookingConfirmationModeProvider.isSignOutUserEnabled()
}
