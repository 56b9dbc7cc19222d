/*
 * Hosts the onsite inquiry form for one provider offer. The view model is built from click-out
 * info in the launching intent. bindViewModel then wires the data binding, creates the form
 * renderer and subscribes to the view model's loading flag and last-error field. When loading
 * turns false, the form and terms are rendered and a performance trace stops. Submitting binds the
 * form into a binder for the view model, calendar results restore dates, and the inquiry state is
 * written into the saved-instance bundle.
 */
package com.teldevo.ui.screens.inquiry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import app.ui4.BaseActivity2
import app.calendar2.AvailabilityCalendarAction
import com.teldevo.data.user.FormsDataStore
import com.teldevo.ui.views.ErrorSnackbar
import app.ui.setComposeContent
import app.config2.DataLoader
import app.args.UriArgs
import app.databinding.OnsiteInquiryBinding
import app.format.DateFormatters
import app.ui3.IconSize
import app.ui3.SegmentedRow
import app.inquiry2.OnsiteInquiryDestination
import app.resources.DrawableRes2
import app.errors2.ExceptionMapper
import inquiry.form.FormRenderer
import inquiry.form.FormStateSaver
import inquiry.form.OnsiteInquiryFormBinder
import app.inquiry.OnsiteInquiryRepository
import app.insets.InsetsTracker
import javax.inject.Inject
import app.resources2.LayoutIds
import com.trello.rxlifecycle2.android.ActivityEvent
import app.search.util.UrlLinkMovementMethod
import navigation.routes.RouteNavigator
import app.messaging.BindingObservables
import app.offers.details.OfferDetailsLoader
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import app.di.UserSession
import app.environment2.ClickIdGenerator
import app.ui.common.ViewUtils

internal class OnsiteInquiryActivity : BaseActivity2<OnsiteInquiryBinding, OnsiteInquiryViewModel>() {

    @Inject
    lateinit var onsiteInquiry: OnsiteInquiryRepository

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var remoteConfig: DataLoader

    @Inject
    lateinit var appDateFormatters: DateFormatters

    @Inject
    lateinit var openCustomTabRouteFactory: UriArgs

    @Inject
    lateinit var navigationController: RouteNavigator

    @Inject
    lateinit var clickIdGenerator: ClickIdGenerator

    @Inject
    lateinit var performanceTracker: PerformanceTracker

    /**
     * Assigned only in bindViewModel, so refreshContent and onDestroy depend on bindViewModel
     * having run first; otherwise the lateinit access throws.
     */
    private lateinit var formMaker: FormRenderer

    @Inject
    lateinit var formsSavedData: FormsDataStore

    @Inject
    lateinit var offerSearch: OfferDetailsLoader

    override fun getLayoutId(): Int = LayoutIds.onsite_inquiry_activity

    override fun getLaunchers(): Map<String?, ActivityResultLauncher<*>> {
            // A new launcher is registered on each call, and AndroidX only allows
            // registration before the activity is started, so it can only be called during creation.
            val sessionDateSelectLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { onActivityResult(it) }

            // The launcher is mapped under the fully qualified name of AvailabilityCalendarAction,
            // and its results go to the private onActivityResult below.
            return mapOf(
                AvailabilityCalendarAction::class.qualifiedName!! to sessionDateSelectLauncher
            )
        }

    override fun createViewModel(savedInstanceState: Bundle?): OnsiteInquiryViewModel {
        // Precondition: the intent must carry extras that parse into an OnsiteInquiryDestination
        // with non-null clickOutInfo; if either is missing, the double-bang throws and the screen
        // cannot be created.
        val info = intent.extras?.let { OnsiteInquiryDestination.fromBundle(it) }?.clickOutInfo!!

        return OnsiteInquiryViewModel(
            tracker,
            userSession,
            offerSearch,
            onsiteInquiry,
            formsSavedData,
            info,
            appDateFormatters
        )
    }

    override fun bindViewModel(binding: OnsiteInquiryBinding, viewModel: OnsiteInquiryViewModel) {
        binding.form = remoteConfig

        formMaker = FormRenderer.create(binding.wDynamicContainer, viewModel.getInquiryState())
        // The top inset pads the toolbar and the bottom inset pads the coordinator, so content
        // clears the system bars on both edges.
        InsetsTracker.attach(binding.root) { top, bottom ->
            ViewUtils.applyTopInset(binding.toolbar, top)
            ViewUtils.applyBottomInset(binding.coordinator, bottom)
        }
        apply(binding.toolbar, true, true, true, DrawableRes2.ic_close_24dp)
        binding.dateRange = viewModel.getInquiryState()
        binding.providerOffer = viewModel.getClickOutInfo().providerOffer

        binding.submitButton.setOnClickListener { submitInquiry() }

        binding.rbRating.setComposeContent {
            // A missing rating falls back to 0f, so the row then shows zero stars instead of
            // failing.
            SegmentedRow(viewModel.getInquiryState().rating?.starValue ?: 0f, size = IconSize.Small12)
        }

        // Render the form once loading has finished
        BindingObservables.fromBoolean(viewModel.formLoading)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .filter { !it!! }
            .subscribe(
                { refreshContent() },
                { error -> showError(ExceptionMapper.toLocalizedException(this, error)) })
        // Errors published through the view model's last-error field go to showError. Like the
        // loading subscription, this one is disposed on DESTROY.
        BindingObservables.fromField(viewModel.getLastError())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe { error -> showError(error) }
    }

    override fun onDestroy() {
        formMaker.clear()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The inquiry state and the current binding are written into outState before the
        // superclass saves its own state.
        FormStateSaver.save(outState, viewModel.getInquiryState(), binding, clickIdGenerator)
        super.onSaveInstanceState(outState)
    }

    private fun refreshContent() {
        formMaker.render()

        // The terms text exists only when agb is non-null. It is parsed as legacy-mode HTML, and
        // tapped links open through a custom-tab route rather than the default link handler.
        viewModel.getInquiryState().agb?.let {
            binding.tvTerms.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvTerms.movementMethod = UrlLinkMovementMethod { url: String ->
                navigationController.navigateActivity(
                    openCustomTabRouteFactory.create(UriArgs.Args(url)), this
                )
                // Returning true tells the movement method that the click was handled.
                true
            }
        }
        // Pending binding updates are flushed now, so the trace stopped next covers the fully
        // bound screen. That stop runs each time formLoading turns false.
        binding.executePendingBindings()
        performanceTracker.stopTrace(PerformanceEvent2.START_BOOKING_TO_ONSITE_INQUIRY)
    }

    fun submitInquiry() {
        // A new binder is built for each submit, and bind() runs on it before it is handed to
        // submitForm.
        val factory = OnsiteInquiryFormBinder(
            binding, viewModel.getInquiryState(), clickIdGenerator
        ).apply { bind() }

        viewModel.submitForm(this, factory)
    }

    private fun onActivityResult(result: ActivityResult) {
        // A cancelled or any other non-OK result leaves the dates unchanged.
        if (result.resultCode != Activity.RESULT_OK) return

        viewModel.restoreDates(result.data?.extras)
    }

    private fun showError(error: Throwable) {
        // The snackbar callback retries after a 1000 ms delay, posted on the view it receives.
        ErrorSnackbar.make(binding.root, ExceptionMapper.toLocalizedException(this, error)) {
            it.postDelayed({ viewModel.onRetryClick() }, 1000L)
        }.show()
    }

    companion object
}
