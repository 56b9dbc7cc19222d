package app.order.status

/**
 * One step of a checkout transaction. [execute] runs it; [recover] is called when the transaction
 * is resumed after this step and decides how to go on.
 */
interface OrderStatusTask {
    suspend fun execute(transaction: CheckoutTransaction)

    suspend fun recover(transaction: CheckoutTransaction, request: CheckoutTransactionRequest)
}
