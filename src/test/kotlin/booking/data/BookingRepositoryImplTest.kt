/*
 * Checks which headers and form fields BookingRepositoryImpl.cancelOrder passes to
 * BookingApi.submitCancellation. It also checks how the returned OrderCancellationResult becomes
 * either success or an ApiException. The API is a reflection proxy that records the two maps of
 * its call and answers with a fixed result.
 */
package booking.data

import app.network.BookingApi
import com.teldevo.shared.common.errors.exceptions.webservices.ApiException
import com.teldevo.shared.common.model.orders.OrderCancellationForm
import com.teldevo.shared.common.model.orders.OrderCancellationResult
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** The cancellation form BookingRepositoryImpl.cancelOrder posts to /booking/cancellation/save. */
class BookingRepositoryImplTest {

    /**
     * Filled in by the proxy when it is called, and null until then.
     */
    private var sentHeaders: Map<*, *>? = null
    private var sentFields: Map<*, *>? = null

    /**
     * Any BookingApi method other than submitCancellation throws, so a test fails if cancelOrder
     * calls another endpoint.
     */
    private fun api(result: OrderCancellationResult): BookingApi =
        Proxy.newProxyInstance(BookingApi::class.java.classLoader, arrayOf(BookingApi::class.java)) { _, method, args ->
            if (method.name != "submitCancellation") throw UnsupportedOperationException(method.name)
            sentHeaders = args[0] as Map<*, *>
            sentFields = args[1] as Map<*, *>
            Single.just(result)
        } as BookingApi

    /**
     * A form with two reason options and an optional message. selected is the index into the
     * options, or null for no selection.
     */
    private fun form(selected: Int?, message: String?) = OrderCancellationForm(
        OrderCancellationForm.ReasonSelection(
            "reason", "Reason", true, false,
            listOf(
                OrderCancellationForm.ReasonSelection.Option("Plans changed", "1"),
                OrderCancellationForm.ReasonSelection.Option("Found cheaper", "2")
            ),
            selected
        ),
        OrderCancellationForm.SubmitButton("submit", "Send", false, false),
        OrderCancellationForm.MessageInput("message", "Message", false, false, 500, message)
    )

    @Test
    fun sendsUserOrderChosenReasonAndMessage() {
        val saved = BookingRepositoryImpl(api(OrderCancellationResult(true, false, null, null, null)))
            .cancelOrder("u1", "o9", form(1, "sorry"))
            .blockingGet()

        assertTrue(saved)
        // The headers carry a version and the user reference. The fields repeat the user reference
        // and add the order id.
        assertEquals(mapOf("version" to "2.0.0", "uref" to "u1"), sentHeaders)
        // Index 1 selects the second option, so its text "Found cheaper" is sent as the reason,
        // not "2".
        assertEquals(
            mapOf("uref" to "u1", "orderId" to "o9", "reason" to "Found cheaper", "message" to "sorry"),
            sentFields
        )
    }

    @Test
    fun noSelectionSendsFirstOptionAndNoMessageIsLeftOut() {
        BookingRepositoryImpl(api(OrderCancellationResult(true, false, null, null, null)))
            .cancelOrder("u1", "o9", form(null, null))
            .blockingGet()

        // With no selection the first option's text is sent, and a null message leaves the message
        // key out entirely.
        assertEquals(mapOf("uref" to "u1", "orderId" to "o9", "reason" to "Plans changed"), sentFields)
    }

    @Test(expected = ApiException::class)
    fun errorResultFails() {
        // This result, with its second flag true and error code E1, makes the Single fail with
        // ApiException, which blockingGet rethrows.
        BookingRepositoryImpl(api(OrderCancellationResult(null, true, "E1", "Error", "not allowed")))
            .cancelOrder("u1", "o9", form(0, null))
            .blockingGet()
    }
}
