/*
 * Runs checkout changes and the final transaction one at a time behind a single mutex, and keeps
 * the latest Checkout in an atomic reference. Each process call builds a new CheckoutUseCase and
 * hands it the shared reference and the event flow, so every change starts from the state the
 * previous one left. finishTransaction sends the current form and offer data to the transaction
 * service. Once a call succeeds, every later call is refused.
 */
package app.checkout

import app.checkout.form.FormValueStore
import app.checkout5.CheckoutSaveApiInput
import app.order.status.CheckoutResult
import app.order.status.CheckoutTransaction
import app.order.status.CheckoutTransactionError
import app.order.status.CheckoutTransactionRequest
import com.teldevo.sdk.model.facade.checkout.CheckoutError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicReference

internal class CheckoutFacadeImpl(
    checkout: Checkout,
    private val config: CheckoutConfig,
    private val offerService: OfferSalesRepository,
    private val formRepository: FormValueStore,
    private val transactionService: CheckoutTransaction,
) : CheckoutApi {

    // Event channel
    private val eventChannel = MutableSharedFlow<CheckoutLoaded>()
    /**
     * Read-only view for callers. A MutableSharedFlow built with defaults has no replay, so
     * collectors only see events emitted after they subscribe.
     */
    private val events = eventChannel.asSharedFlow()

    private val checkoutRef = AtomicReference(checkout)
    private val mutex = Mutex()
    /**
     * Becomes true only after a transaction returns something other than a
     * CheckoutTransactionError.
     */
    private var finished = AtomicReference<Boolean>(false)

    override val eventFlow: SharedFlow<CheckoutLoaded> get() = events

    override fun getCheckout(): Checkout = checkoutRef.get()

    override suspend fun process(change: CheckoutChange) {
        // Holding the lock means a change cannot read the checkout while another change is still
        // replacing it.
        mutex.withLock {
            CheckoutUseCase(
                offerService = offerService,
                formRepository = formRepository,
                resultFlow = eventChannel,
                lastResult = this@CheckoutFacadeImpl.checkoutRef,
            ).execute(change = change, context = this@CheckoutFacadeImpl.checkoutRef.get())
        }
    }

    override suspend fun finishTransaction(): CheckoutResult = mutex.withLock {
        // A second call after a successful finish fails here, before the transaction service is
        // contacted again.
        if (finished.get() == true) {
            throw CheckoutError(
                subcategory = CheckoutContext.Companion.checkoutInvalidContext,
                message = "Transaction is already finished!",
            )
        }

        val transactionResult = run {
            // The request is built from this one snapshot, so the form and the offer always come
            // from the same checkout state. seenPrice is null if any step of the price chain is
            // missing.
            val checkout = checkoutRef.get()
            transactionService.run(
                CheckoutTransactionRequest(
                    checkout.form,
                    CheckoutSaveApiInput(
                        clickId = config.clickId,
                        offerId = config.offerId,
                        searchParameters = checkout.offer.searchParameters,
                        seenPrice = checkout.offer.price?.travelPrice?.price?.raw,
                    ),
                )
            )
        }

        // An error result leaves finished false, so the transaction can be retried. Any other
        // result blocks further calls.
        finished.set(transactionResult !is CheckoutTransactionError)
        transactionResult
    }
}
