/*
 * Returns the stored power user id, or null when it is blank.
 */
package app.config

class PowerUserIdProvider(
    private val storage: RemoteConfigStorage,
) {
    fun getNonBlankPowerUserId(): String? = storage.powerUserId.ifBlank { null }
}
