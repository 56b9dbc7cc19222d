/*
 * Hosts a step-by-step order cancellation flow in one fragment container, driven by a
 * CheckoutPresenter built from the order in the launching intent. It refuses to start when the
 * order extra or a non-blank user ID is missing. After that it shows the reason step, moves to the
 * review step when a cancellation form is submitted, and moves to the sent step on dismissal. The
 * shown step fragment is saved under the presenter's currentStep key and restored from it after
 * re-creation, and up and back presses are first offered to that step's view model.
 */
package com.teldevo.ui.screens.cancellation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ui4.BaseActivity2
import app.ui4.BaseBindingFragment
import app.cancellation.ui.CancellationReasonStepFragment
import app.cancellation.ui.CancellationReviewStepFragment
import app.cancellation.ui.CancellationSentStepFragment
import app.cancellation.ui.OrderCancelDismissListener
import app.cancellation.ui.OrderCancelListener
import app.checkout6.CheckoutPresenter
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderCancellationForm
import app.errors2.HtgErrorUtils
import javax.inject.Inject
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.di.UserSession

class CancellationActivity : BaseActivity2<ViewDataBinding, CheckoutPresenter>(), OrderCancelListener, OrderCancelDismissListener {
    @Inject
    lateinit var userSession: UserSession

    // Step tag handed to the view model when it is created.
    private val stepTag = "javaClass"

    /**
     * Returning false stops the flow, and both missing-data cases are logged under the
     * cancellation category with a NullPointerException built for the report.
     */
    override fun shouldCreate(state: Bundle?): Boolean {
        if (!intent.hasExtra("extra_order")) {
            HtgErrorUtils.logThrowableWithDefaults(
                NullPointerException("The Order information is invalid or missing. The cancellation flow could not be started."),
                AppErrorCategory.cancellation,
            )
            return false
        }

        val userId = userSession.id
        if (userId.isNullOrBlank()) {
            HtgErrorUtils.logThrowableWithDefaults(
                NullPointerException("The user ID is invalid or missing. The cancellation flow could not be started."),
                AppErrorCategory.cancellation,
            )
            return false
        }

        return true
    }

    override fun afterCreate(state: Bundle?) {
        // Only a re-created activity has a bundle to restore from. The key must match the one used
        // in onSaveInstanceState, and both come from viewModel.currentStep.
        var fragment = state?.let { supportFragmentManager.getFragment(it, viewModel.currentStep) }

        if (fragment == null) {
            // The non-null assertion relies on shouldCreate having rejected a null or blank user
            // ID.
            fragment = CancellationReasonStepFragment.newInstance(userSession.id!!)
        }

        showFragment(fragment, false)
    }

    override fun getLayoutId(): Int = LayoutIds.cancellation_activity

    override fun createViewModel(state: Bundle?): CheckoutPresenter {
        // Throws if the extra is missing or is not an Order; shouldCreate checks the same key.
        val order =
            intent.getParcelableExtra<Parcelable>("extra_order")!!
                as Order

        return CheckoutPresenter(tracker, order, stepTag)
    }

    override fun onDismiss() {
        // Prefers the email on the order's person and falls back to the session email; the
        // assertion throws if both are null.
        var userUid =
            if (viewModel.order.person?.email != null) {
                viewModel.order.person?.email!!
            } else {
                userSession.userEmail!!
            }

        showFragment(CancellationSentStepFragment.newInstance(userUid), false)
    }

    override fun onCancellationSubmitted(cancellationForm: OrderCancellationForm) {
        // Only the review step is added to the back stack, so back from it returns to the reason
        // step, while the reason and sent steps replace the container without history.
        showFragment(
            CancellationReviewStepFragment.newInstance(
                cancellationForm,
                viewModel.order,
                userSession.id!!,
            ),
            true,
        )
    }

    override fun onUpPressed() {
        val container = supportFragmentManager.findFragmentById(ViewIds.container_steps)

        if (container is BaseBindingFragment<*, *>) {
            // Up reaches the base class only while the step's view model is not ready; a ready
            // step, or a container that is not a binding fragment, swallows the press.
            if (!container.viewModel.isReady) {
                super.onUpPressed()
            }
        }
    }

    override fun onBackPressed() {
        val container = supportFragmentManager.findFragmentById(ViewIds.container_steps)
        if (container is BaseBindingFragment<*, *>) {
            // The step's view model returns true when it consumed the back press; otherwise the
            // default back handling runs.
            if (!container.viewModel.onBackPressed()) {
                super.onBackPressed()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the shown step fragment in the state bundle so afterCreate can fetch it with
        // getFragment; nothing is saved when no fragment carries the current tag.
        supportFragmentManager
            .findFragmentByTag(viewModel.currentStep)
            ?.also { supportFragmentManager.putFragment(outState, viewModel.currentStep, it) }
    }

    private fun showFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
    ) {
        supportFragmentManager.beginTransaction().apply {
            // Every step uses the same literal tag, which is also written to currentStep below, so
            // the save and restore lookups find the step shown last.
            replace(ViewIds.container_steps, fragment, "javaClass")
            if (addToBackStack) {
                addToBackStack(null)
            }
            commit()
        }
        viewModel.currentStep = "javaClass"
    }

    companion object {
        fun createIntent(
            context: Context,
            order: Order,
        ): Intent =
            Intent(context, CancellationActivity::class.java).apply {
                // This is the same key that shouldCreate checks and createViewModel reads.
                putExtra("extra_order", order)
            }
    }
}
