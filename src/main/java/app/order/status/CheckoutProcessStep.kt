/*
 * Saves the booking through the status API and turns the saved order into the next transaction
 * step: a finished result, polling of the order status URL, or an error step.
 */
package app.order.status

import app.checkout4.CheckoutSource
import com.teldevo.sdk.model.checkout.CheckoutError

internal class CheckoutProcessStep(private val request: CheckoutTransactionRequest) : OrderStatusTask {

    override suspend fun execute(transaction: CheckoutTransaction) {
        try {
            val order = transaction.saveApi.saveBooking(request.form, request.input, transaction.environmentHandle.session)

            val orderStatusUrl = order.order?.orderStatusUrl
            val result = OrderStatusMapper.map(
                order,
                transaction.environmentHandle.state,
                transaction.isCustomTabSupportEnabled,
                transaction.powerUserId
            )

            // A mapped result wins. Only when mapping gives null is the status URL polled, and
            // with neither the transaction ends in an internal error.
            if (result != null) {
                transaction.runStep(SaveResultStep(result))
            } else if (orderStatusUrl != null) {
                transaction.runStep(OrderStatusPoller(orderStatusUrl, request, 0))
            } else {
                val malformedOrderError =
                    CheckoutError(CheckoutSource.internalError(), "Order not found during save state")
                transaction.runStep(ErrorResultStep(null, malformedOrderError))
            }
        } catch (error: CheckoutError) {
            transaction.runStep(ErrorResultStep(null, error))
        }
    }

    override suspend fun recover(transaction: CheckoutTransaction, request: CheckoutTransactionRequest) {
        // Nothing to do.
    }
}
