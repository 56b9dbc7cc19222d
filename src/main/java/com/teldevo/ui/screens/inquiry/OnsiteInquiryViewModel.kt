/*
 * Runs the on-site inquiry form screen. initialize restores any saved form state from the bundle,
 * loads the form through the repository and subscribes to offer searches. The loaded form goes
 * into one shared FormState, filled either from the restored state or from saved form data plus
 * the session email. Dates returned from the calendar rebuild search params and push them through
 * a PublishSubject, whose flatMap reloads the offer into that same FormState. Submission validates
 * through the binder, stores the entered data, then flips the observable flags the UI binds to.
 */
package com.teldevo.ui.screens.inquiry

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.booking.util.FormField
import app.calendar2.AvailabilityCalendarAction
import app.context.formatDate
import app.di.UserSession
import app.errors2.ErrorReporter
import app.errors2.HtgErrorUtils
import app.errors2.ExceptionMapper
import app.format.DateFormatters
import app.inquiry.OnsiteInquiryRepository
import app.offers.details.OfferDetailsLoader
import app.resources.StringResourceIds
import app.tracking.InternalEvent
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.ui4.BaseViewModel
import com.teldevo.data.models.OnsiteInquiryFormResult
import com.teldevo.data.user.FormsDataStore
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchDefaults
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsEditor
import com.teldevo.shared.common.tracking.TrackingScreen
import inquiry.form.FormState
import inquiry.form.FormStateSaver
import inquiry.form.OnsiteInquiryFormBinder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CancellationException

@ScreenTracked(TrackingScreen.ONSITE_INQUIRY)
class OnsiteInquiryViewModel(
    private val tracker: Tracker,
    private val userSession: UserSession,
    private val offerSearch: OfferDetailsLoader,
    private val onsiteInquiry: OnsiteInquiryRepository,
    private val formsSavedData: FormsDataStore,
    private val clickOutInfo: ClickOutInfo,
    appDateFormatters: DateFormatters,
) :
    BaseViewModel(tracker) {

    @JvmField
    val formLoading = ObservableBoolean(false)
    @JvmField
    val offersLoading = ObservableBoolean(false)
    @JvmField
    val submitting = ObservableBoolean(false)
    @JvmField
    val submitted = ObservableBoolean(false)
    @JvmField
    var errorMessage = ObservableField<String?>()
    /**
     * Single mutable state for the screen; every load, restore and search result writes into it
     * and then calls notifyChange.
     */
    private val inquiryState: FormState = FormState(clickOutInfo)

    // Saved form state, applied once the form has been loaded
    private var restoredFormState: FormStateSaver? = null

    private val dateFormat: SimpleDateFormat = appDateFormatters.legacyDateFormatter
    /**
     * Holds only errors that reach handleError; submit failures go to errorMessage instead.
     */
    private var lastError = ObservableField<Throwable>()

    class SearchRequest(val filters: SearchParams, val offer: Offer)

    /**
     * A PublishSubject delivers only to current subscribers, so requests published before
     * observeSearchParams runs in initialize are dropped.
     */
    private val searchSubject = PublishSubject.create<SearchRequest>()

    init {
        inquiryState.notifyChange()
    }

    private fun loadForm() {
        errorMessage.set(null)
        formLoading.set(true)
        // Results are observed on the main thread before they touch the form state and the bound
        // flags.
        onsiteInquiry.getForm(clickOutInfo)
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<OnsiteInquiryFormResult> {
                    applyFormResult(it)
                },
                Consumer {
                    handleError(it)
                },
            )
    }

    private fun applyFormResult(data: OnsiteInquiryFormResult) {
        val inquiryForm = data.content!!
        inquiryState.form = inquiryForm.form
        // Restored state takes precedence over prefilling and is cleared after one use, so a later
        // reload through onRetryClick falls back to prefillEmail.
        restoredFormState?.let {
            it.applyTo(inquiryState)
            restoredFormState = null
        } ?: prefillEmail(inquiryState)
        inquiryState.notifyChange()
        formLoading.set(false)
    }

    private fun handleError(e: Throwable) {
        // Cancellation is ignored, leaving the loading flags and lastError unchanged.
        if (e is CancellationException) return
        formLoading.set(false)
        offersLoading.set(false)
        lastError.set(e)
        HtgErrorUtils.logThrowableWithDefaults(e, AppErrorCategory.onsiteInquiry)
    }

    private fun prefillEmail(state: FormState?) {
        val formData: MutableMap<String, String> = formsSavedData.data
        // Saved form data takes precedence. userSession.userEmail fills the email field only when no
        // email key is stored and the name is non-empty.
        if (!formData.containsKey(FormField.EMAIL.key) && !TextUtils.isEmpty(userSession.userEmail)) {
            formData[FormField.EMAIL.key] = userSession.userEmail
        }
        // A null state skips applying, but the email may already have been written into formData.
        state?.applyData(formData)
    }

    private fun publishSearchParams() {
        // Starts from the click-out params, or from the default filters when none were provided.
        val params = clickOutInfo.params ?: SearchDefaults.getDefaultFilters()
        val searchParams = SearchParamsEditor.from(params)
        val checkIn = inquiryState.checkIn
        val checkOut = inquiryState.checkOut
        // Both dates are needed; if either is null, any concrete dates are removed entirely rather
        // than kept half set.
        if (checkIn != null && checkOut != null) {
            searchParams.setConcreteDates(checkIn, checkOut)
        } else {
            searchParams.removeConcreteDates()
        }
        searchSubject.onNext(SearchRequest(searchParams.toSearchParams(), inquiryState.offer))
    }

    @SuppressLint("CheckResult")
    private fun observeSearchParams() {
        // flatMap does not cancel earlier loads, so overlapping date changes can deliver offers
        // out of order, with the last response to arrive winning.
        searchSubject
            .flatMap { request ->
                offerSearch.load(request.filters, request.offer)
                    .doOnSubscribe { offersLoading.set(true) }
                    .doOnComplete { offersLoading.set(false) }
                    .doOnError { t ->
                        offersLoading.set(false)
                        ErrorReporter.report(t)
                    }
                    .onErrorResumeNext(Observable.empty())
            }
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    inquiryState.offer = (it)
                    inquiryState.notifyChange()
                },
                Consumer { t ->
                    offersLoading.set(false)
                    ErrorReporter.report(t)
                },
            )
    }

    fun onCalendarClick(state: FormState?) {
        if (state == null) {
            return
        }
        tracker.beginScreen(trackingScreen)
            .withCategoryActionLabel(
                "go_to",
                "calendar",
                "onsite_inquiry",
            )
            .send()
        navigate(AvailabilityCalendarAction(state.offerId, state.checkIn, state.checkOut))
    }

    fun restoreDates(bundle: Bundle?) {
        // Reads the "date_from" and "date_to" keys; a null bundle yields null for both.
        val dateFrom = bundle?.getSerializable("date_from") as Date?
        val dateTo = bundle?.getSerializable("date_to") as Date?
        inquiryState.checkIn = dateFrom
        inquiryState.checkOut = dateTo
        inquiryState.notifyChange()
        // Published after the state update so the search reads the new dates from inquiryState.
        publishSearchParams()
        tracker.beginScreen(trackingScreen)
            .withCategoryActionLabel(
                "filters",
                "filter_select",
                "calendar",
                inquiryState.checkIn!!.formatDate() + " + " + inquiryState.calendar.values.duration,
            )
            .send()
    }

    fun onRetryClick() {
        tracker.beginScreen(trackingScreen)
            .withCategoryActionLabel("error_retry", "error_retry")
            .send()
        loadForm()
    }

    @SuppressLint("CheckResult")
    fun submitForm(
        context: Context,
        formManager: OnsiteInquiryFormBinder,
    ) {
        // An invalid form only shows the validation message; no request is sent and submitting
        // stays false.
        if (!formManager.isValid()) {
            errorMessage.set(context.getString(StringResourceIds.app_onsite_inquiry_data_validation_error_message))
            return
        }
        submitting.set(true)
        errorMessage.set(null)
        val inquiryRequest = formManager.getFormValues()
        // Entered data is saved before sending, so prefillEmail reuses it next time even if the
        // submit fails.
        formsSavedData.setData(formManager.getFormData())
        onsiteInquiry.submit(inquiryState.providerName!!, inquiryRequest)
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success, clears submitting, marks the form submitted and sends both the
                    // subscribe event and a thank-you screen view.
                    submitting.set(false)
                    submitted.set(true)
                    tracker.beginScreen(trackingScreen)
                        .withCategoryActionLabel(
                            "email",
                            "subscribe",
                            "onsite_inquiry",
                        )
                        .withProperty(inquiryState.offerId)
                        .send()
                    tracker.trackEvent(InternalEvent.SCREEN_VIEW, TrackingScreen.ONSITE_INQUIRY_THANK_YOU)
                        .send()
                },
                {
                    submitting.set(false)
                    // Maps the failure to a localized message for display; submitted stays false
                    // so the form can be resent.
                    errorMessage.set(ExceptionMapper.toLocalizedException(context, it).localizedMessage)
                },
            )
    }

    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        bundle?.let {
            // Saved state is created only when a bundle exists; it waits in restoredFormState
            // until applyFormResult runs.
            restoredFormState = FormStateSaver().apply { restore(it) }
        }
        loadForm()
        // Subscribing here arms the search subject before any calendar result can call
        // restoreDates.
        observeSearchParams()
    }

    /**
     * Returns null for a null date, otherwise the legacy formatter's text.
     */
    fun formatDate(date: Date?) = date?.let { dateFormat.format(it) }

    fun getClickOutInfo() = clickOutInfo

    fun getLastError() = lastError

    fun getInquiryState() = inquiryState
}
