/*
 * Wraps the booking API's Rx calls and turns each response into a domain value or an ApiException.
 * Most calls send a query map from baseParams or buildParams. Every result goes through a
 * validator that checks hasErrors first and then the payload, so failures surface as Single
 * errors. searchOffersPage also polls until the price is complete, retrying on a one-second timer,
 * and signals orderFlow each time a price response reaches its mapping step.
 */
package booking.data

import app.network.BookingApi
import app.config2.OrderService
import kotlinx.serialization.json.Json
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import com.teldevo.shared.common.errors.exceptions.webservices.ApiException
import com.teldevo.shared.common.model.guests.GuestsFactory
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderCancellationForm
import com.teldevo.shared.common.model.orders.OrderCancellationFormResult
import com.teldevo.shared.common.model.orders.OrderCancellationResult
import com.teldevo.shared.common.model.orders.OrderListResult
import com.teldevo.shared.common.model.orders.OrderResult
import com.teldevo.shared.common.model.price.PriceDetailContent
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.toExportMap
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class BookingRepositoryImpl(private val bookingApi: BookingApi) : OrderService {
    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit in searchOffersPage never fails or
     * suspends; when signals are not read, only the newest one is kept.
     */
    private val orderFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    companion object {
        // Keys shared by the query maps and the cancellation body; uref always carries the user
        // id.
        private const val PROPERTY_UREF = "uref"
        private const val PROPERTY_ORDER_ID = "orderId"
        private const val PROPERTY_VERSION = "version"
    }

    /**
     * Passes the fixed string "1.0.0" and no user parameters, unlike the other order calls, which
     * send version 2.0.0 and uref.
     */
    override fun getOfferById(orderId: String): Single<Order> =
        bookingApi.getOrderByVersion(orderId, "1.0.0")
            .map(::validateOrder)

    override fun getOffer(userId: String): Single<List<Order>> =
        bookingApi.getOrderList(buildParams(userId))
            .map(::validateOrdersList)

    override fun fetchOrder(userId: String, orderId: String): Single<Order> =
        bookingApi.getOrder(buildParams(userId), orderId)
            .map(::validateOrderDetails)

    override fun fetchOrderDetails(userId: String): Single<OrderCancellationForm> =
        bookingApi.getCancellationForm(buildParams(userId))
            .map(::validateCancellationForm)

    /**
     * userId goes both into the form body and into the query map.
     */
    override fun cancelOrder(
        userId: String,
        orderId: String,
        orderForm: OrderCancellationForm
    ): Single<Boolean> {

        val field = HashMap<String, String>().apply {
            put(PROPERTY_UREF, userId)
            put(PROPERTY_ORDER_ID, orderId)
            // The reason is sent under the form's own field name, with the chosen option's label
            // as its value; with no selection, the first option's label is used, and an empty
            // options list throws before any request is made.
            put(
                orderForm.reasonSelection.name,
                orderForm.reasonSelection.options[orderForm.reasonSelection.selectedOptionIndex ?: 0]
                    .label
            )
            // The message field is added only when a value has been entered.
            orderForm.messageInput.value?.let {
                put(orderForm.messageInput.name, it)
            }
        }

        return bookingApi.submitCancellation(
            buildParams(userId),
            field
        )
            .map(::validateOrderCancellation)
    }

    /**
     * Hands out the mutable flow itself, so callers can both collect it and emit into it.
     */
    override fun getOrderFlow(): MutableSharedFlow<Unit> = orderFlow

    /**
     * The order object is mutated in place to mark it as having details; validateOrderDetails does
     * the same and differs only in its error text.
     */
    private fun validateOrder(result: OrderResult): Order =
        if (result.hasErrors) {
            throw ApiException(result.errorMessageWithContext)
        } else if (result.order != null) {
            result.order!!.apply {
                hasDetails = true
            }
        } else {
            throw ApiException("Failed to retrieve valid order information from the remote API.")
        }

    private fun validateOrderDetails(orderResult: OrderResult): Order =
        if (orderResult.hasErrors) {
            throw ApiException(orderResult.errorMessageWithContext)
        } else if (orderResult.order != null) {
            orderResult.order!!.apply {
                hasDetails = true
            }
        } else {
            throw ApiException("Failed to retrieve valid order details from the remote API.")
        }

    private fun validateCancellationForm(formResult: OrderCancellationFormResult): OrderCancellationForm =
        if (formResult.hasErrors) {
            throw ApiException(formResult.errorMessageWithContext)
        } else if (formResult.form != null) {
            formResult.form!!
        } else {
            throw ApiException("Failed to retrieve a valid order cancellation form from the remote API.")
        }


    /**
     * A saved flag of false is returned as false; only a missing flag is treated as a failure.
     */
    private fun validateOrderCancellation(result: OrderCancellationResult): Boolean =
        if (result.hasErrors) {
            throw ApiException(result.errorMessageWithContext)
        } else if (result.isSaved != null) {
            result.isSaved!!
        } else {
            throw ApiException("The remote API returned an invalid response, but there was no error.")
        }

    private fun validateOrdersList(result: OrderListResult): List<Order> =
        if (result.hasErrors) {
            throw ApiException(result.errorMessageWithContext)
        } else if (result.orders != null) {
            result.orders!!
        } else {
            throw ApiException("Failed to retrieve a valid list of orders from the remote API.")
        }

    /**
     * A new map is built on each call, so callers never share or mutate a common map.
     */
    private fun baseParams() = HashMap<String, String>().apply {
        put(PROPERTY_VERSION, "2.0.0")
    }

    /**
     * Copies the base map and adds the user id, giving for example {version=2.0.0, uref=userId}.
     */
    private fun buildParams(userId: String) = HashMap<String, String>(baseParams()).apply {
        put(PROPERTY_UREF, userId)
    }

    /**
     * The guest form arrives as raw text and is parsed into a JSON tree before GuestsFactory
     * builds the result; malformed JSON fails the Single.
     */
    override fun searchAvailability(offerId: String, searchParams: SearchParams) =
        bookingApi.getGuestForm(baseParams(), offerId, searchParams.toExportMap())
            .map { guests -> GuestsFactory.create(Json.parseToJsonElement(guests.string())) }


    /**
     * Returns the API's Single as it is, with no hasErrors or null check.
     */
    override fun searchOffers(offerId: String, searchParams: SearchParams) =
        bookingApi.getCheckoutFaq(baseParams(), offerId, searchParams.toExportMap())

    /**
     * Returns priceDetailsContent
     */
    override fun searchOffersPage(offerId: String, searchParams: SearchParams): Single<PriceDetailContent> =
        bookingApi.getPriceDetails(baseParams(), offerId, searchParams.toExportMap())
            .doOnSuccess { result ->
                // An incomplete price fails the request so that it is retried below
                if (!(result.priceDetailContent?.completed ?: true)) {
                    // A missing priceDetailContent or a null completed flag counts as complete
                    // here and is handled by the null check after the retries.
                    throw IllegalArgumentException("Price is not complete!")
                }
            }
            .retryWhen { errors ->
                // Retry up to 10 times, one second apart, then pass the error on
                errors.zipWith(Flowable.range(1, 11), { error, retryCount ->
                    when {
                        // Errors are paired with the numbers 1 to 10. Errors 1 to 9 each wait one
                        // second and resubscribe, and error 10 is passed on, so at most ten
                        // requests are made. Any upstream error is retried, not only an incomplete
                        // price.
                        retryCount < 10 -> Flowable.timer(
                            1,
                            TimeUnit.SECONDS
                        )
                        else -> Flowable.error(error)
                    }
                }).flatMap { it }
            }
            .map { result ->
                orderFlow.tryEmit(Unit)
                // The tryEmit above runs before this check, so a response carrying errors still
                // signals orderFlow.
                if (result.hasErrors) {
                    throw ApiException(result.errorMessageWithContext)
                }
                // Because hasErrors is checked only after the retry step, an error response with
                // an incomplete price is still retried.
                result.priceDetailContent
                    ?: throw ApiException("Failed to retrieve valid price details from the API.")
            }
}
