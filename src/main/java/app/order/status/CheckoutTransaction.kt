/*
 * Runs a checkout as a chain of steps under a mutex. Each step records itself as current,
 * executes, and then either hands off to another step or stores a result or error. run asks the
 * current step to recover, then returns the stored result or throws the stored error.
 */
package app.order.status

import app.checkout4.CheckoutSource
import app.checkout5.StatusApi
import app.data2.ParcelableValue
import app.environment2.SessionEnvironmentProvider
import app.util.atomic.getValue
import app.util.atomic.setValue
import com.teldevo.sdk.model.checkout.CheckoutError
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CheckoutTransaction(
    val environmentHandle: SessionEnvironmentProvider,
    val saveApi: StatusApi,
    val isCustomTabSupportEnabled: Boolean,
    val powerUserId: ParcelableValue? = null,
    val timeoutMillis: Long = 3_000,
    val pollLimit: Int = 20,
) {

    /**
     * Holds the last step started by runStep. It starts as ErrorCodes and is set to ErrorCodes
     * again after SaveResultStep stores a result.
     */
    private val stepRef = AtomicReference<OrderStatusTask>(ErrorCodes())
    private val resultRef = AtomicReference<CheckoutResult?>(null)
    private val errorRef = AtomicReference<CheckoutError?>(null)
    private val mutex = Mutex()

    suspend fun run(request: CheckoutTransactionRequest): CheckoutResult {
        return mutex.withLock {
            stepRef.getValue().recover(this, request)
            // The result and error refs are not cleared in this class, so a value stored by an
            // earlier run is still seen here.
            resultRef.getValue() ?: run {
                throw errorRef.getValue()
                    ?: CheckoutError(
                        CheckoutSource.internalError(),
                        "Transaction neither produced a result nor error!"
                    )
            }
        }
    }

    fun setResult(result: CheckoutResult) {
        resultRef.setValue(result)
    }

    fun setError(error: CheckoutError) {
        errorRef.setValue(error)
    }

    suspend fun runStep(step: OrderStatusTask) {
        stepRef.setValue(step)
        step.execute(this)
    }
}
