/*
 * Runs one basket session. Each operation takes the mutex, builds a SearchParameters request,
 * fetches items through basketItemsApi, stores them with that request as BasketStateData and emits
 * the update. load() must run first, because the other operations build on the stored state and
 * fail with dataNotAvailable while it is still Empty.
 */
package app.basket

import app.environment2.SessionEnvironmentProvider
import app.search.parameters.SearchParameters
import app.search.parameters.SearchParametersBuilder
import app.util.atomic.getValue
import app.util.atomic.setValue
import basket.BasketItems
import basket.BasketItemsApi
import basket.BasketItemsApiInput
import basket.BasketSave
import basket.BasketSaveApi
import basket.BasketSaveApiInput
import com.teldevo.sdk.model.facade.checkout.basket.BasketError
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import payment.PaymentType2

internal class BasketSessionImpl(
    private val config: BasketConfig,
    private val basketItemsApi: BasketItemsApi,
    private val basketSaveApi: BasketSaveApi,
    private val envHandle: SessionEnvironmentProvider,
) : BasketSession {

    /**
     * Without replay, subscribers that join later miss earlier updates and must read basket.
     * Emitting inside the lock means a slow collector delays the next operation.
     */
    private val events = MutableSharedFlow<BasketStateUpdate>()
    /**
     * Read through basket without the lock, so callers may see the state from before an operation
     * that is still running.
     */
    private val currentBasket = AtomicReference<BasketState>(BasketState.Empty)
    /**
     * Serializes operations so that each one builds on the state the previous one stored.
     */
    private val mutex: Mutex = Mutex()

    override val state: SharedFlow<BasketStateUpdate> = events.asSharedFlow()
    override val basket: BasketState
        get() = currentBasket.getValue()

    /**
     * Uses config.searchParameters unfiltered and replaces any stored state, so a reload discards
     * earlier item additions and payment changes.
     */
    override suspend fun load() {
        mutex.withLock {
            val items = sendRequest(config.searchParameters)
            val basketData = BasketState.BasketStateData(items, config.searchParameters)
            currentBasket.setValue(basketData)
            events.emit(BasketStateUpdate(basketData))
        }
    }

    override suspend fun changePaymentType(paymentType: String) {
        mutex.withLock {
            // Any state other than BasketStateData, including the initial Empty, throws before a
            // request is sent.
            val currentData = currentBasket.getValue() as? BasketState.BasketStateData
                ?: throw BasketError(
                    BasketErrorType.dataNotAvailable,
                    "Missing data while changing payment type! Did you forget to call load()?"
                )
            // The chosen payment type is kept in the stored request, but toBasketRequest and
            // toAddItemRequest both remove it, so later addItem and save requests are sent without
            // it.
            val updatedRequest =
                SearchParametersBuilder().apply {
                    addAll(currentData.toBasketRequest())
                    remove(PaymentType2.createDescriptor())
                    add(PaymentType2(paymentType))
                }.build()
            val items = sendRequest(updatedRequest)
            val basketData = BasketState.BasketStateData(items, updatedRequest)
            currentBasket.setValue(basketData)
            events.emit(BasketStateUpdate(basketData))
        }
    }

    /**
     * The stored request becomes the base for the next call, so added items build up across calls.
     */
    override suspend fun addItem(basketItemId: String) {
        mutex.withLock {
            val currentData = currentBasket.getValue() as? BasketState.BasketStateData
                ?: throw BasketError(
                    BasketErrorType.dataNotAvailable,
                    "Missing data while adding basket item! Did you forget to call load()?"
                )
            val updatedRequest =
                currentData.toAddItemRequest(basketItemId)
            val items = sendRequest(updatedRequest)
            val basketData = BasketState.BasketStateData(items, updatedRequest)
            currentBasket.setValue(basketData)
            events.emit(BasketStateUpdate(basketData))
        }
    }

    override suspend fun save(): BasketSave {
        return mutex.withLock {
            // The order id is checked before the state, so a session with no order id reports
            // missingOrderId even if load() was never called.
            if (config.orderId == null) {
                throw BasketError(
                    BasketErrorType.missingOrderId,
                    "Missing order id while saving basket!"
                )
            }
            val currentData = currentBasket.getValue() as? BasketState.BasketStateData
                ?: throw BasketError(
                    BasketErrorType.dataNotAvailable,
                    "Missing data while saving basket! Did you forget to call load()?"
                )
            // Language, currency and the payment URL are read at save time, not taken from the
            // config.
            val session = envHandle.state.settings
            // The same request is sent with the save and used again for the reload.
            val basketItemsRequest = currentData.toBasketRequest()
            val saveResult = basketSaveApi.saveOrder(
                BasketSaveApiInput(
                    items = currentData.items,
                    offerId = config.offerId,
                    orderId = config.orderId,
                    basketPaymentUrl = session.urls.basketPaymentUrl,
                    language = session.language,
                    currency = session.currency,
                    clickId = config.clickId,
                    searchParameters = basketItemsRequest,
                ),
                envHandle.session,
            )

            // Reload the basket items with the same request after saving.
            val items = sendRequest(basketItemsRequest)
            // If the reload throws after saveOrder succeeds, the caller gets no save result and
            // the stored state stays unchanged.
            val basketData = BasketState.BasketStateData(items, basketItemsRequest)
            currentBasket.setValue(basketData)
            events.emit(BasketStateUpdate(basketData))

            // Returns from the withLock block, which makes saveResult the value of save().
            return@withLock saveResult
        }
    }

    /**
     * Every fetch sends the same config ids and prices, so only searchParameters changes between
     * calls.
     */
    private suspend fun sendRequest(searchParameters: SearchParameters): BasketItems =
        basketItemsApi.fetchBasketItems(
            input = BasketItemsApiInput(
                offerId = config.offerId,
                orderId = config.orderId,
                clickId = config.clickId,
                travelPriceWithoutBasketItems = config.travelPriceWithoutBasketItems,
                searchParameters = searchParameters,
                placementId = config.placementId,
            ),
            envHandle.session,
        )
}
