/*
 * Stores the result on the transaction, then makes ErrorCodes the current step. Recovery does
 * nothing.
 */
package app.order.status

internal class SaveResultStep(private val result: CheckoutResult) : OrderStatusTask {

    override suspend fun execute(transaction: CheckoutTransaction) {
        transaction.setResult(result)
        transaction.runStep(ErrorCodes())
    }

    override suspend fun recover(transaction: CheckoutTransaction, request: CheckoutTransactionRequest) {
        // Nothing to do.
    }

}
