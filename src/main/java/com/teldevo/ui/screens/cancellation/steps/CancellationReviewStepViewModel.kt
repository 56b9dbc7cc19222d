/*
 * Shows the reason and message chosen for an order's cancellation form, sends the cancellation to
 * the order service and reports the outcome. The form and order come from the constructor.
 * initialize checks that a reason index is set; if not, it logs an error and navigates to
 * CancellationDestination. A submission sets a loading flag and delivers its Boolean result on the
 * main thread. A true result notifies the dismiss listener, while a false result becomes an
 * ApiException that goes through the same error path as a failed request.
 */
package com.teldevo.ui.screens.cancellation.steps

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config2.OrderService
import app.cancellation.ui.OrderCancelDismissListener
import app.cancellation.CancellationDestination
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.webservices.ApiException
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderCancellationForm
import com.teldevo.shared.common.model.orders.PolicyItem
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.HtgErrorUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.di.providers.PolicyItemBuilder
import navigation.routes2.PolicyRoute
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui4.BaseViewModel
import java.util.concurrent.CancellationException

@ScreenTracked(TrackingScreen.BOOKING_CANCELLATION_REVIEW)
class CancellationReviewStepViewModel(
    tracker: Tracker,
    private val callback: OrderCancelDismissListener,
    private val bookingWebService: OrderService,
    private val uref: String,
    val cancellationForm: OrderCancellationForm,
    val order: Order,
) : BaseViewModel(tracker) {

    private var pendingRequest: Disposable? = null

    /**
     * Null when no message was entered, because the reason step clears it for any reason other
     * than OTHER.
     */
    val messageText get() = cancellationForm.messageInput.value
    /**
     * Falls back to option 0 when no index is set. With index 2 it returns options[2].label, and
     * an index past the end of options throws.
     */
    val selectedReasonLabel get() = cancellationForm
        .reasonSelection
        .options[cancellationForm.reasonSelection.selectedOptionIndex ?: 0]
        .label

    val submissionError: ObservableField<Throwable> = ObservableField()
    val submissionLoading: ObservableBoolean = ObservableBoolean(false)

    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        // A missing index means no reason was picked, so the flow is sent back to the cancellation
        // destination instead of allowing a submit.
        if (cancellationForm.reasonSelection.selectedOptionIndex == null) {
            HtgErrorUtils.logThrowableWithDefaults(
                IllegalArgumentException("No reason for the order cancellation selected. Aborting the procedure."),
                AppErrorCategory.cancellation
            )
            navigate(CancellationDestination(order))
        }
    }

    fun onSubmitClicked() {
        submitCancellation()
    }

    /**
     * Uses the first item of type CANCELLATION_POLICY among the order's cancellation items.
     */
    fun openCancellationPolicy() {
        // Nothing to open when the order has no cancellation policy item
        val cancellationPolicyItem = PolicyItemBuilder(order)
            .getCancellationItems()
            .firstOrNull { it.itemType == PolicyItem.Type.CANCELLATION_POLICY }
            ?: return

        navigate(
            PolicyRoute(
                cancellationPolicyItem,
                getTracker(),
                TrackingScreen.BOOKING_CANCELLATION_POLICY,
            )
        )
    }

    fun retrySubmission() = submitCancellation()

    private fun submitCancellation() {
        submissionLoading.set(true)
        // Disposes of an earlier request so that a retry leaves only one submission running.
        pendingRequest?.dispose()
        pendingRequest = bookingWebService
            .cancelOrder(uref, order.orderId, cancellationForm)
            .compose(untilDestroy<Any>())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSubmissionResult(it as Boolean)
            }, {
                onError(it as Throwable)
            })
    }

    private fun onSubmissionResult(success: Boolean) {
        submissionLoading.set(false)

        // A false result is wrapped in an ApiException so the UI shows it through submissionError,
        // the same way as a network failure.
        if (success) {
            callback.onDismiss()
        } else {
            onError(ApiException("The order cancellation request could not be submitted successfully. The API rejected the request."))
        }
    }

    private fun onError(e: Throwable) {
        submissionLoading.set(false)
        submissionError.set(e)

        // Cancellations set the error state but are not logged.
        if (e is CancellationException) {
            return
        }

        HtgErrorUtils.logThrowableWithDefaults(e, AppErrorCategory.cancellation)
    }
}
