/*
 * Ends a failed checkout. An error with details becomes a saved CheckoutTransactionError result;
 * otherwise the raw error is stored for run to throw. On recovery it resumes polling when a status
 * URL is known, and otherwise reruns the save step.
 */
package app.order.status

import app.checkout4.CheckoutErrorDescriptor
import app.data2.UrlString
import com.teldevo.sdk.model.checkout.CheckoutError

internal class ErrorResultStep(
    private val statusUrl: UrlString?,
    private val error: CheckoutError,
) : OrderStatusTask {

    override suspend fun execute(transaction: CheckoutTransaction) {
        val errorDetails: CheckoutErrorDescriptor? = error.details
        if (errorDetails != null) {
            transaction.runStep(SaveResultStep(CheckoutTransactionError(errorDetails.getLabel(), errorDetails.getMessage())))
        } else {
            transaction.setError(error)
        }
    }

    override suspend fun recover(
        transaction: CheckoutTransaction,
        request: CheckoutTransactionRequest
    ) {
        statusUrl?.let {
            transaction.runStep(OrderStatusPoller(it, request, 0L))
        } ?: transaction.runStep(CheckoutProcessStep(request))
    }
}
