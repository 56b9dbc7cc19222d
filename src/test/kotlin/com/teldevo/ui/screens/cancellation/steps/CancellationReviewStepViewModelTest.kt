/*
 * Runs the cancellation review and reason steps on the real BookingRepositoryImpl over a proxied
 * BookingApi, so the repository code runs while the API's answer is fixed per test. The submit
 * helper builds the view model, clicks submit, then waits for loading to clear. While it waits it
 * sleeps and idles the main looper, because the result arrives asynchronously. The dismissed
 * counter and the sentOrders list record what the flow did. Both start fresh in each test
 * instance.
 */
package com.teldevo.ui.screens.cancellation.steps

import android.os.Looper
import app.cancellation.ui.OrderCancelDismissListener
import app.cancellation.ui.OrderCancelListener
import app.network.BookingApi
import app.storage.DefaultPreferences
import app.tracking2.AppTracker
import booking.data.BookingRepositoryImpl
import com.teldevo.shared.common.errors.exceptions.webservices.ApiException
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderCancellationForm
import com.teldevo.shared.common.model.orders.OrderCancellationResult
import com.teldevo.shared.common.model.orders.OrderStatus
import io.reactivex.Single
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Date

/**
 * Cancel a booking, review step: submitting sends the order's cancellation through the
 * booking repository and, when the API accepts it, closes the flow (the activity's dismiss
 * listener); a rejected request shows an ApiException instead and leaves the flow open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CancellationReviewStepViewModelTest {

    /**
     * Shared by both step view models; built on real preferences from the Robolectric application.
     */
    private val tracker = AppTracker(DefaultPreferences(RuntimeEnvironment.getApplication()), Json { })
    /**
     * Goes up each time the flow's dismiss listener is called.
     */
    private var dismissed = 0
    /**
     * Holds the orderId each submitCancellation call carried, in call order.
     */
    private val sentOrders = mutableListOf<Any?>()

    /**
     * Any API method other than submitCancellation throws. The call's second argument must be a
     * Map, and its orderId is recorded before the fixed result is returned as a Single.
     */
    private fun api(result: OrderCancellationResult): BookingApi =
        Proxy.newProxyInstance(BookingApi::class.java.classLoader, arrayOf(BookingApi::class.java)) { _, method, args ->
            if (method.name != "submitCancellation") throw UnsupportedOperationException(method.name)
            sentOrders += (args[1] as Map<*, *>)["orderId"]
            Single.just(result)
        } as BookingApi

    /**
     * A minimal form: one reason option, a submit button and a message input with a limit of 500.
     * The values only need to be valid constructor arguments.
     */
    private val form = OrderCancellationForm(
        OrderCancellationForm.ReasonSelection(
            "reason", "Reason", true, false,
            listOf(OrderCancellationForm.ReasonSelection.Option("Plans changed", "1")), 0
        ),
        OrderCancellationForm.SubmitButton("submit", "Send", false, false),
        OrderCancellationForm.MessageInput("message", "Message", false, false, 500, null)
    )

    /**
     * Only orderId "o9" is checked later, against sentOrders. Cancellation is enabled and the
     * status is confirmed, so the order is one that may be cancelled.
     */
    private val order = Order(
        title = "Lake house", checkIn = Date(), checkOut = Date(), cost = null, person = null,
        guests = null, customerSupportInfo = null, orderId = "o9", offerId = "of1", unitId = null, niceId = null,
        reservationId = null, policies = null, propertyImage = null, providerName = null, locationId = null,
        locationTrail = null, propertyReviewUrl = null, isBindingInquiry = false, isOrderCancellationEnabled = true,
        statusGroup = null, statusLabel = null, dordaTixUntil = null, status = OrderStatus.BOOKING_CONFIRMED,
        receiptUrl = null, orderOffer = null, hasDetails = true, createdDate = null
    )

    /**
     * Every API method, submitCancellation and the reason step's call alike, fails with the same
     * IOException.
     */
    private fun failingApi(): BookingApi =
        Proxy.newProxyInstance(BookingApi::class.java.classLoader, arrayOf(BookingApi::class.java)) { _, _, _ ->
            Single.error<Any>(IOException("offline"))
        } as BookingApi

    /**
     * When bookingApi is passed, result is ignored, because the default api(result) is never
     * built.
     */
    private fun submit(result: OrderCancellationResult, bookingApi: BookingApi = api(result)): CancellationReviewStepViewModel {
        val viewModel = CancellationReviewStepViewModel(
            tracker, OrderCancelDismissListener { dismissed++ }, BookingRepositoryImpl(bookingApi), "u1", form, order
        )
        viewModel.onSubmitClicked()
        // Five-second deadline: a view model that never clears loading ends the loop instead of
        // hanging the test, and the assertions then report it.
        val until = System.currentTimeMillis() + 5000
        // If loading is already false right after the click, the loop body never runs.
        while (viewModel.submissionLoading.get() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            // Runs the tasks queued on the main looper on each pass, so results delivered there
            // are applied.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel
    }

    @Test
    fun acceptedCancellationClosesTheFlow() {
        // A result whose first flag is true and whose second is false stands for the accepted case
        // here.
        val viewModel = submit(OrderCancellationResult(true, false, null, null, null))

        // Exactly one submission, for order o9, and exactly one dismissal.
        assertEquals(listOf("o9"), sentOrders)
        assertEquals(1, dismissed)
        assertFalse(viewModel.submissionLoading.get())
        assertNull(viewModel.submissionError.get())
    }

    @Test
    fun rejectedCancellationShowsErrorAndStaysOpen() {
        // The second flag is true and an error code, title and message are set. The view model is
        // expected to surface this as an ApiException without dismissing.
        val viewModel = submit(OrderCancellationResult(null, true, "E1", "Error", "not allowed"))

        assertEquals(0, dismissed)
        assertTrue(viewModel.submissionError.get() is ApiException)
    }

    @Test
    fun failedCallStopsLoadingOnBothStepsAndShowsTheError() {
        // The result argument is unused here because failingApi answers every call with an error.
        val review = submit(OrderCancellationResult(true, false, null, null, null), failingApi())
        assertFalse(review.submissionLoading.get())
        assertTrue(review.submissionError.get() is IOException)

        val reason = CancellationReasonStepViewModel(tracker, OrderCancelListener { }, BookingRepositoryImpl(failingApi()), "u1")
        // Starts the reason step's load with a null argument. The wait below polls errorState
        // rather than loadingState, since loading may not have started yet when the loop first
        // checks.
        reason.initialize(null)
        val until = System.currentTimeMillis() + 5000
        while (reason.errorState.get() == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(reason.errorState.get() is IOException)
        // Loading must be false again once the error has arrived.
        assertFalse(reason.loadingState.get())
    }
}
