/*
 * Shows the final review before an order is cancelled. On attach it injects services, reads the
 * form, order and uref arguments, and builds a view model around them with the host as
 * OrderCancelDismissListener. Once the binding exists, bindView applies insets or pins the toolbar
 * by screen width, gives the layout the legacy date formatter and sets a policy message with an
 * accent-colored terms phrase. It then loads the order image with Glide. Submission errors appear
 * as a snackbar whose retry calls onSubmitClicked again, and newInstance must supply all three
 * arguments, since each is read with a non-null assertion.
 */
package app.cancellation.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.ui4.BaseBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.MainApplication
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderCancellationForm
import com.teldevo.shared.common.util.StringFormat
import com.teldevo.ui.screens.cancellation.steps.CancellationReviewStepViewModel
import com.teldevo.ui.views.ErrorSnackbar
import app.databinding.CancellationReviewBinding
import app.format.DateFormatters
import app.errors2.ExceptionMapper
import app.context.bindingContext
import app.context.withErrorPlaceholder
import app.insets.InsetsTracker
import app.resources2.LayoutIds
import com.trello.rxlifecycle2.android.FragmentEvent as LifecycleEvent2
import app.messaging.BindingObservables
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.resources.ColorRes2 as ColorRes
import app.resources.DrawableRes2 as DrawableRes
import app.resources.IntegerRes
import app.resources.StringResourceIds
import app.util2.ScreenInfo
import app.config2.OrderService
import app.tracking.Tracker
import javax.inject.Inject
import app.ui.common.ViewUtils
import com.bumptech.glide.request.RequestOptions
import androidx.databinding.ViewDataBinding

@StabilityInferred(parameters = 0)
class CancellationReviewStepFragment :
    BaseBindingFragment<CancellationReviewStepViewModel, CancellationReviewBinding>() {

    @Inject lateinit var tracker: Tracker
    @Inject lateinit var bookingWebService: OrderService
    @Inject lateinit var appDateFormatters: DateFormatters

    /**
     * Injection has to come before the view model is built, because the constructor takes the
     * injected tracker and service.
     */
    override fun onAttachContext(context: Context) {
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.cancellation_review_step_fragment)
        // Each argument read asserts non-null, so a fragment created without newInstance throws
        // here.
        val form = requireArguments().getParcelable<OrderCancellationForm>(ARGUMENT_FORM)!!
        val order = requireArguments().getParcelable<Order>(ARGUMENT_ORDER)!!
        val uref = requireArguments().getString(ARGUMENT_UREF)!!
        // The context cast throws unless the host context implements OrderCancelDismissListener.
        val viewModel = CancellationReviewStepViewModel(
            tracker,
            context as OrderCancelDismissListener,
            bookingWebService,
            uref, form, order
        )
        setViewModel(viewModel)
    }

    /**
     * The load is cropped, unanimated and at immediate priority, with an error placeholder from
     * the binding's context and a cross-fade whose length comes from an integer resource;
     * clearOnDetach lets Glide clear the request when the view detaches.
     */
    private fun loadOrderImage(order: Order) {
        val requestOptions = RequestOptions()
            .dontAnimate()
            .centerCrop()
            .priority(Priority.IMMEDIATE)
            .withErrorPlaceholder(binding.bindingContext)
        Glide.with(
                binding.orderImage.context
            )
            .load(order.smallImageUrl)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade(resources.getInteger(IntegerRes.anim_duration_blink)))
            .into(binding.orderImage)
            .clearOnDetach()
    }

    private fun buildPolicyMessage(): SpannableString {
        val policyText = getString(StringResourceIds.app_booking_cancellation_review_cancellation_policy_message)
        val linkTerms =
            getString(StringResourceIds.app_booking_cancellation_review_terms_of_cancellation)
        val policyMessage = StringFormat.replace(
            policyText,
            "[TERMS_OF_CANCELLATION]",
            linkTerms
        )
        // Span offsets come from the template: the start is the placeholder's index and the end
        // adds the inserted text's length, so for "Read [TERMS_OF_CANCELLATION] now" with "the
        // terms" the accent covers 5 to 14, that phrase in the result; a missing placeholder gives
        // -1, and setSpan rejects a negative start.
        val policySpanStart = policyText.indexOf("[TERMS_OF_CANCELLATION]")
        val policySpanEnd = policySpanStart + linkTerms.length
        val spanned = SpannableString(policyMessage)
        spanned.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.accent
                )
            ), policySpanStart, policySpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanned
    }

    /**
     * Errors appear in snackbarContainer, which also gets the bottom inset, and retrying resubmits
     * instead of reloading.
     */
    private fun showError(e: Throwable) {
        ErrorSnackbar.make(
            binding.snackbarContainer,
            ExceptionMapper.toLocalizedException(requireContext(), e)
        ) { this.onRetryClick(it) }
            .show()
    }

    private fun onRetryClick(v: View) {
        viewModel.onSubmitClicked()
    }

    override fun onBindingCreated(binding: ViewDataBinding) = bindView(binding as CancellationReviewBinding)

    private fun bindView(binding: CancellationReviewBinding) {
        val screenInfo: ScreenInfo = ScreenInfo.instance
        if (!screenInfo.isWide) {
            InsetsTracker(binding.root) { top: Int, bottom: Int ->
                applyInsets(
                    binding, top, bottom
                )
            }
        } else {  // Undo the default toolbar scrolling behavior
            if (binding.toolbar.getLayoutParams() is AppBarLayout.LayoutParams) {
                val lp =
                    binding.toolbar.getLayoutParams() as AppBarLayout.LayoutParams
                // Zero scroll flags stop the toolbar from scrolling off on wide screens; the type
                // check skips this when its parent is not an AppBarLayout.
                lp.scrollFlags = 0
            }
        }
        // Close icon on wide screens, back arrow otherwise.
        setupToolbarWithOptions(
            binding.toolbar,
            true,
            true,
            true,
            if (screenInfo.isWide) DrawableRes.ic_close_24dp else DrawableRes.ic_arrow_left_light_24dp
        )
        binding.setViewModel(viewModel)
        // The layout formats its dates with this formatter, so it is set before
        // executePendingBindings.
        binding.setDateFormat(appDateFormatters.legacyDateFormatter)
        // Clipping to the outline trims the image to the view's outline shape.
        binding.orderImage.setClipToOutline(true)
        binding.policyText.setText(buildPolicyMessage())
        // Flushing the bindings here applies the view model, formatter and policy text before the
        // image load starts.
        binding.executePendingBindings()
        loadOrderImage(viewModel.order)
        // The subscription ends at DESTROY_VIEW. Every emitted submissionError shows a snackbar whose
        // retry resubmits.
        BindingObservables.fromField(viewModel.submissionError)
            .compose(bindUntilEvent<Any>(LifecycleEvent2.DESTROY_VIEW))
            .subscribe { showError(it as Throwable) }
    }

    companion object {
        private const val ARGUMENT_FORM = "argument_form"
        private const val ARGUMENT_ORDER = "argument_order"
        private const val ARGUMENT_UREF = "argument_uref"

        /**
         * All three values go into the bundle under the keys onAttachContext reads, and form and
         * order travel as Parcelables.
         */
        fun newInstance(
            cancellationForm: OrderCancellationForm,
            order: Order,
            uref: String
        ): CancellationReviewStepFragment {
            val fragment = CancellationReviewStepFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARGUMENT_FORM, cancellationForm)
            arguments.putParcelable(ARGUMENT_ORDER, order)
            arguments.putString(ARGUMENT_UREF, uref)
            fragment.setArguments(arguments)
            return fragment
        }

        /**
         * The top inset pads the toolbar, and the bottom inset pads the snackbar container so
         * error snackbars clear it.
         */
        private fun applyInsets(binding: CancellationReviewBinding, top: Int, bottom: Int) {
            ViewUtils.applyTopInset(binding.toolbar, top)
            ViewUtils.applyBottomInset(binding.snackbarContainer, bottom)
        }
    }
}
