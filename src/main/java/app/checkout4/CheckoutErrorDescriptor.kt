/*
 * Holds an error's code, label and message; only the label and message are exposed.
 */
package app.checkout4

data class CheckoutErrorDescriptor(
    private val code: String?,
    private val label: String?,
    private val message: String?
) {

    fun getLabel(): String? = label
    fun getMessage(): String? = message
}
