/*
 * Exposes the two debug switches kept in RemoteConfigStorage as plain boolean reads.
 */
package app.config

class BookingConfirmationModeProvider(private val storage: RemoteConfigStorage) {

    fun isBookingConfirmationEnabled(): Boolean = storage.isBookingConfirmationEnabled

    fun isSignOutUserEnabled(): Boolean = storage.isSignOutUserEnabled
}
