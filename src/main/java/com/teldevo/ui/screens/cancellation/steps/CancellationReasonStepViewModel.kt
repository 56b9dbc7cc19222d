/*
 * Loads the cancellation form for the order identified by uref and exposes it as observables for
 * data binding, together with loading, error and message-box state. initialize restores the form
 * and message visibility from a saved Bundle, and fetches only when no form was restored. Fetch
 * results arrive on the main thread and either fill the form or set the error state. Picking a
 * reason hands the form to the listener at once; for the OTHER type it shows the message input and
 * waits for submitMessage instead.
 */
package com.teldevo.ui.screens.cancellation.steps

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config2.OrderService
import app.cancellation.ui.OrderCancelListener
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.orders.OrderCancellationForm
import com.teldevo.shared.common.tracking.TrackingScreen
import app.errors2.HtgErrorUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import item.type.SelectableItem
import app.list.ItemAdapter
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui4.BaseViewModel
import java.util.concurrent.CancellationException

@ScreenTracked(TrackingScreen.BOOKING_CANCELLATION_REQUEST)
class CancellationReasonStepViewModel(
    tracker: Tracker,
    private val callback: OrderCancelListener,
    private val bookingWebService: OrderService,
    private val uref: String
) : BaseViewModel(tracker), ItemAdapter.OnItemClickListener {

    /**
     * Holds the current fetch so that a retry disposes of the previous one before starting
     * another.
     */
    private var pendingRequest: Disposable? = null

    val cancellationForm: ObservableField<OrderCancellationForm> = ObservableField()
    val errorState: ObservableField<Throwable> = ObservableField()
    val loadingState: ObservableBoolean = ObservableBoolean(false)
    val messageVisibility: ObservableBoolean = ObservableBoolean(false)

    /**
     * While the message input is shown, back only hides it and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        if (messageVisibility.get()) {
            messageVisibility.set(false)
            return true
        }
        return super.onBackPressed()
    }

    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        // onSaveInstanceState writes both keys together, so a saved form implies a saved
        // visibility flag.
        if (bundle != null && bundle.containsKey(STATE_FORM)) {
            cancellationForm.set(bundle.getParcelable(STATE_FORM))
            messageVisibility.set(bundle.getBoolean(STATE_MESSAGE_VISIBILITY))
        }
        // This also covers a Bundle whose saved form was null because state was saved before
        // loading finished, so the fetch runs again.
        if (cancellationForm.get() == null) {
            loadCancellationForm()
        }
    }

    private fun loadCancellationForm() {
        loadingState.set(true)
        pendingRequest?.dispose()
        pendingRequest = bookingWebService
            .fetchOrderDetails(uref)
            .compose(untilDestroy<Any>())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDataLoaded(it as OrderCancellationForm)
            }, {
                onError(it as Throwable)
            })
    }

    private fun onDataLoaded(form: OrderCancellationForm) {
        loadingState.set(false)
        cancellationForm.set(form)
    }

    private fun onError(e: Throwable) {
        loadingState.set(false)
        errorState.set(e)

        // Cancellations are kept as the error state but are not logged.
        if (e is CancellationException) {
            return
        }

        HtgErrorUtils.logThrowableWithDefaults(e, AppErrorCategory.cancellation)
    }

    override fun onItemClick(item: SelectableItem) {
        // The form must already be loaded, or this throws a NullPointerException.
        val form = cancellationForm.get()!!
        // The item's position becomes the option index, which the review step later uses to look
        // up the reason label.
        form.reasonSelection.selectedOptionIndex = item.position

        // "Other" asks for a free-text message before the form is passed on
        if (item.itemType == SelectableItem.ItemType.OTHER) {
            messageVisibility.set(true)
        } else {
            // Clears any message typed earlier for OTHER, so it is not submitted with a different
            // reason.
            form.messageInput.value = null
            callback.onCancellationSubmitted(form)
        }
    }

    /**
     * Called from the message input shown for OTHER; onItemClick has already stored the selected
     * index.
     */
    fun submitMessage(message: String) {
        val form = cancellationForm.get()!!
        form.messageInput.value = message
        callback.onCancellationSubmitted(form)
    }

    fun retryLoad() {
        loadCancellationForm()
    }

    /**
     * Saves the form and visibility so initialize can restore them without a new fetch.
     */
    override fun onSaveInstanceState(state: Bundle) {
        state.putParcelable(STATE_FORM, cancellationForm.get())
        state.putBoolean(STATE_MESSAGE_VISIBILITY, messageVisibility.get())
        super.onSaveInstanceState(state)
    }

    companion object {
        private const val STATE_FORM = "state_form"
        private const val STATE_MESSAGE_VISIBILITY = "state_message_visibility"
    }

}
