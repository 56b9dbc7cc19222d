/*
 * Shows the confirmation step of the cancellation flow for an email address passed through the
 * fragment arguments. newInstance stores the email in a Bundle, and onAttachContext reads it back
 * after injection to build the view model, so the fragment must be created through newInstance.
 * onBindingCreated then fits the toolbar to narrow or wide screens, sets it up with a close icon
 * and hands the view model to the binding.
 */
package app.cancellation.ui

import android.content.Context
import android.os.Bundle
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.MainApplication
import com.teldevo.ui.screens.cancellation.steps.CancellationSentStepViewModel
import app.databinding.CancellationSentStepBinding
import app.resources.DrawableRes2 as DrawableRes
import androidx.databinding.ViewDataBinding
import app.util2.ScreenInfo
import app.insets.InsetsTracker
import javax.inject.Inject
import app.resources2.LayoutIds
import app.ui4.BaseBindingFragment
import app.tracking.Tracker
import app.booking.orders.FeedRepository
import app.ui.common.ViewUtils

/**
 * Step of the cancellation flow that is shown once the cancellation was sent.
 */
class CancellationSentStepFragment : BaseBindingFragment<CancellationSentStepViewModel, CancellationSentStepBinding>() {

    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var ordersFeed: FeedRepository

    /**
     * Injects dependencies, sets the layout and creates the view model
     */
    override fun onAttachContext(context: Context) {
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.cancellation_sent_step_fragment)
        // The email must have been stored by newInstance; a missing or null value throws here,
        // before any view model exists.
        val email: String = requireArguments().getString(ARGUMENT_EMAIL)!!
        setViewModel(CancellationSentStepViewModel(tracker, ordersFeed, email))
    }

    /**
     *  bind view and viewModel
     */
    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as CancellationSentStepBinding
        // On narrow screens the top and bottom insets reported to the callback become margins via
        // applyInsets; on wide screens no insets are applied, and a toolbar inside an AppBarLayout
        // gets its scroll flags cleared so it no longer scrolls with the content.
        if (!ScreenInfo.instance.isWide()) {
            InsetsTracker(binding.root) { top, bottom -> applyInsets(binding, top, bottom) }
        } else if (binding.toolbar.layoutParams is AppBarLayout.LayoutParams) {
            with(binding.toolbar.layoutParams as AppBarLayout.LayoutParams) {
                scrollFlags = 0
            }
        }
        setupToolbarWithOptions(
            binding.toolbar,
            true,
            true,
            true,
            DrawableRes.ic_close_24dp
        )
        binding.setViewModel(viewModel)
        // Applies the view model's values immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * The top inset becomes the toolbar's top margin and the bottom inset the coordinator layout's
     * bottom margin.
     */
    private fun applyInsets(view: CancellationSentStepBinding, top: Int, bottom: Int) {
        ViewUtils.setTopMargin(view.toolbar, top)
        ViewUtils.setBottomMargin(view.coordinatorLayout, bottom)
    }

    companion object {

        private const val ARGUMENT_EMAIL = "argument_email"

        /**
         * Creates a new instance of CancellationSentStepFragment
         * @param email passed on to the view model
         */
        fun newInstance(email: String): CancellationSentStepFragment {
            // The email travels in the arguments Bundle, which Android keeps when it recreates the
            // fragment.
            return CancellationSentStepFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_EMAIL, email)
                }
            }
        }
    }
}
