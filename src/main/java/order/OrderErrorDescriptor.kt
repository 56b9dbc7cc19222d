/*
 * Holds the optional code, label and message of an order error.
 */
package order

internal data class OrderErrorDescriptor(
    val code: String?,
    val label: String?,
    val message: String?
)
