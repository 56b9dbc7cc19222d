/*
 * Polls a checkout order's status by resubmitting the booking request until the order reports
 * completion, then passes the mapped result to the transaction. Each poll that sees no completed
 * order schedules a fresh poller with attempt raised by one, which waits transaction.timeoutMillis
 * before its own request. Once attempt exceeds pollLimit, the chain ends with an error step. Every
 * outcome is delivered through runStep rather than as a return value.
 */
package app.order.status

import app.checkout4.CheckoutSource
import app.data2.UrlString
import com.teldevo.sdk.model.checkout.CheckoutError
import kotlinx.coroutines.delay

internal class OrderStatusPoller(
    private val orderStatusUrl: UrlString,
    private val request: CheckoutTransactionRequest,
    private val pollIntervalMs: Long,
    private val attempt: Int = 0,
) : OrderStatusTask {

    override suspend fun recover(
        transaction: CheckoutTransaction,
        request: CheckoutTransactionRequest,
    ) {
    }

    override suspend fun execute(transaction: CheckoutTransaction) {
        val url = orderStatusUrl
        // A zero or negative interval skips the wait and sends the request at once.
        if (pollIntervalMs > 0L) {
            delay(pollIntervalMs)
        }
        try {
            val save = transaction.saveApi.submitBooking(url, request.input, transaction.environmentHandle.session)

            // The limit is checked only after the request. With pollLimit 3, the polls with
            // attempt 0 through 3 proceed, and attempt 4 still submits once before timing out.
            if (attempt > transaction.pollLimit) {
                transaction.runStep(
                    ErrorResultStep(
                        url,
                        CheckoutError(
                            CheckoutSource.apiResponse,
                            "Order status timed out at $url",
                        ),
                    ),
                )
                return
            }

            // Keep polling until the order reports completion
            val order = save.order
            if (order == null || !order.orderCompleted) {
                transaction.runStep(
                    OrderStatusPoller(
                        orderStatusUrl = url,
                        request = request,
                        pollIntervalMs = transaction.timeoutMillis,
                        attempt = attempt + 1,
                    ),
                )
                return
            }

            val result = OrderStatusMapper.map(
                save,
                transaction.environmentHandle.state,
                transaction.isCustomTabSupportEnabled,
                transaction.powerUserId,
            )
            if (result != null) {
                transaction.runStep(SaveResultStep(result))
                return
            }
            transaction.runStep(
                ErrorResultStep(
                    url,
                    CheckoutError(
                        CheckoutSource.apiResponse,
                        "Order not found during status state",
                    ),
                ),
            )
        } catch (e: CheckoutError) {
            transaction.runStep(
                ErrorResultStep(url, e),
            )
        }
    }
}
