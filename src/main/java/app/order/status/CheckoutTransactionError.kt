/*
 * Error outcome carrying an optional label and message, made parcelable by Parcelize.
 */
package app.order.status

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutTransactionError(val label: String?, val message: String?) :
    CheckoutResult()
