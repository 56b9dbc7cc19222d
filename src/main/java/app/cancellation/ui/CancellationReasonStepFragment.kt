/*
 * Drives the cancellation-reason step. On attach it injects services and builds its view model
 * from the uref argument and the host, which must implement OrderCancelListener. Once the binding
 * exists, bindView handles insets or toolbar pinning by screen width. It also fills the reason
 * list from each cancellationForm the view model emits. Typed text reaches submitMessage through
 * the submit button or the keyboard's Next action, and errors show a snackbar whose retry calls
 * retryLoad.
 */
package app.cancellation.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui4.BaseBindingFragment
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.MainApplication
import com.teldevo.shared.common.model.orders.OrderCancellationForm
import com.teldevo.ui.screens.cancellation.steps.CancellationReasonStepViewModel
import com.teldevo.ui.views.ErrorSnackbar
import app.databinding.CancellationReasonBinding
import app.errors2.ExceptionMapper
import app.insets.InsetsTracker
import app.resources2.LayoutIds
import com.trello.rxlifecycle2.android.FragmentEvent as LifecycleEvent2
import app.messaging.BindingObservables
import reasonlist.ReasonItemBuilder
import reasonlist.ReasonListManager
import app.list.ItemAdapter
import app.resources.DrawableRes2 as DrawableRes
import app.util2.ScreenInfo
import app.config2.OrderService
import app.tracking.Tracker
import javax.inject.Inject
import app.ui.common.ViewUtils

@StabilityInferred(parameters = 0)
class CancellationReasonStepFragment :
    BaseBindingFragment<CancellationReasonStepViewModel, CancellationReasonBinding>() {

    @Inject lateinit var tracker: Tracker
    @Inject lateinit var bookingWebService: OrderService

    /**
     * Injection must run first, because the view model constructor below takes tracker and
     * bookingWebService, and reading a lateinit field before that would throw.
     */
    override fun onAttachContext(context: Context) {
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.cancellation_reason_step_fragment)
        // Throws if the fragment was created without newInstance, because the argument is then
        // missing and the !! fails.
        val uref = requireArguments().getString(ARGUMENT_UREF)!!
        // The context cast throws ClassCastException unless the hosting context implements
        // OrderCancelListener.
        val viewModel = CancellationReasonStepViewModel(
            tracker,
            context as OrderCancelListener,
            bookingWebService,
            uref
        )
        setViewModel(viewModel)
    }

    /**
     * The throwable is mapped to a localized exception for the snackbar text, and the retry action
     * reloads rather than resubmitting.
     */
    private fun showError(e: Throwable) {
        ErrorSnackbar.make(binding.coordinatorLayout,
            ExceptionMapper.toLocalizedException(
                requireContext(),
                e
            )) { this.onRetryClick(it) }
            .show()
    }

    private fun onRetryClick(v: View) {
        viewModel.retryLoad()
    }

    override fun onBindingCreated(binding: ViewDataBinding) = bindView(binding as CancellationReasonBinding)

    private fun bindView(binding: CancellationReasonBinding) {
        val screenInfo: ScreenInfo = ScreenInfo.instance
        // On narrow screens InsetsTracker pads the toolbar and coordinator with system insets;
        // wide screens skip insets and pin the toolbar instead.
        if (!screenInfo.isWide) {
            InsetsTracker(binding.root) { top: Int, bottom: Int ->
                applyInsets(binding, top, bottom)
            }
        } else {
            // Undo the default toolbar scrolling behavior
            if (binding.toolbar.getLayoutParams() is AppBarLayout.LayoutParams) {
                val lp =
                    binding.toolbar.getLayoutParams() as AppBarLayout.LayoutParams
                // Zero scroll flags keep the toolbar from scrolling away with the content; the
                // type check above avoids a cast failure when the toolbar's parent is not an
                // AppBarLayout.
                lp.scrollFlags = 0
            }
        }
        // The navigation icon is a close mark on wide screens and a back arrow otherwise.
        setupToolbarWithOptions(
            binding.toolbar,
            true,
            true,
            true,
            if (screenInfo.isWide) DrawableRes.ic_close_24dp else DrawableRes.ic_arrow_left_light_24dp
        )
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        // Item clicks go to the view model, cast here to the listener interface; the cast throws
        // if the view model does not implement it.
        val reasonItemListManager = ReasonListManager(
            viewModel as ItemAdapter.OnItemClickListener?
        )
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        binding.recyclerView.setAdapter(reasonItemListManager.getAdapter())
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setFocusable(false)

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable) {
                // Submit is enabled for any non-empty text, even text of only spaces, while the
                // keyboard path below rejects blank text.
                binding.submitButton.setEnabled(text.length > 0)
            }
        })

        binding.searchEditText.setOnEditorActionListener({ _: TextView?, actionId: Int, _: KeyEvent? ->
            onEditorAction(
                binding,
                actionId
            )
        })

        binding.submitButton.setOnClickListener { onSubmitClick(binding, it) }

        // Both subscriptions end at DESTROY_VIEW, so a recreated view starts fresh ones in bindView.
        BindingObservables.fromField(viewModel.errorState)
            .compose(bindUntilEvent<Any>(LifecycleEvent2.DESTROY_VIEW))
            .subscribe { showError(it as Throwable) }
        // Each emitted form rebuilds the reason rows from its reasonSelection, and a stream error
        // shows the same snackbar as errorState.
        BindingObservables.fromField(viewModel.cancellationForm)
            .compose(bindUntilEvent<Any>(LifecycleEvent2.DESTROY_VIEW))
            .subscribe(
                { form -> bindReasonSelection(reasonItemListManager, form as OrderCancellationForm) },
                { showError(it as Throwable) }
            )
    }

    private fun bindReasonSelection(reasonItemListManager: ReasonListManager, form: OrderCancellationForm) {
        reasonItemListManager.submitItems(
            ReasonItemBuilder(form.reasonSelection).build()
        )
    }

    private fun onEditorAction(binding: CancellationReasonBinding, actionId: Int): Boolean {
        // Only the Next action with non-blank text submits and consumes the event; returning false
        // leaves every other action to the system.
        if (actionId == EditorInfo.IME_ACTION_NEXT && !binding.searchEditText.getText().isNullOrBlank()) {
            viewModel.submitMessage(binding.searchEditText.getText().toString())
            return true
        }
        return false
    }

    /**
     * Submits whatever the field holds; only the button's enabled state keeps empty text from
     * being sent this way.
     */
    private fun onSubmitClick(binding: CancellationReasonBinding, view: View) {
        viewModel.submitMessage(binding.searchEditText.getText().toString())
    }

    companion object {
        private const val ARGUMENT_UREF = "argument_uref"

        /**
         * Stores the uref under the key that onAttachContext later reads back.
         */
        fun newInstance(uref: String): CancellationReasonStepFragment {
            val fragment = CancellationReasonStepFragment()
            val arguments = Bundle()
            arguments.putString(ARGUMENT_UREF, uref)
            fragment.setArguments(arguments)
            return fragment
        }

        /**
         * The bottom inset pads the coordinator layout, which also hosts the error snackbar, so
         * snackbars clear it.
         */
        private fun applyInsets(binding: CancellationReasonBinding, top: Int, bottom: Int) {
            ViewUtils.applyTopInset(binding.toolbar, top)
            ViewUtils.applyBottomInset(binding.coordinatorLayout, bottom)
        }
    }
}
