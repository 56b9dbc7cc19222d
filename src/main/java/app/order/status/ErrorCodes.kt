package app.order.status

/**
 * The step a transaction is in before its first run and after a result was saved: it does
 * nothing itself, and a (new) run from it submits the order.
 */
internal class ErrorCodes : OrderStatusTask {

    override suspend fun execute(transaction: CheckoutTransaction) {
        // Nothing to do: the transaction waits for its next run.
    }

    override suspend fun recover(transaction: CheckoutTransaction, request: CheckoutTransactionRequest) {
        transaction.runStep(CheckoutProcessStep(request))
    }
}
