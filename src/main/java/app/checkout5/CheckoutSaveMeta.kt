/*
 * Carries the device tag and optional user time for a checkout save.
 */
package app.checkout5

data class CheckoutSaveMeta(
    val device: String,
    val userTime: String?,
) {
    companion object
}
