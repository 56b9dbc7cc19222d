/*
 * Shows a feedback form screen and closes it once the view model's send succeeds. The launch
 * intent can carry a pre-filled e-mail, which createViewModel reads back. bindViewModel hands off
 * to setupViews, which handles insets, the toolbar and initial focus. It also makes two
 * subscriptions, to the view model's error and sending fields, that last until the activity is
 * destroyed. Each error appears as a snackbar whose action sends again.
 */
package com.teldevo.ui.screens.feedback;

import com.teldevo.R;

import app.insets.InsetsTracker;

import app.ui4.BaseActivity2;

import app.resources.DrawableRes2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teldevo.ui.views.ErrorSnackbar;

import feedback.FeedbackRepository;

import databinding.BookingFeedbackBinding;

import app.messaging.BindingObservables;

import com.trello.rxlifecycle2.android.ActivityEvent;

import app.errors2.ExceptionMapper;

import app.ui.common.ViewUtils;

public class BookingFeedbackActivity extends BaseActivity2<BookingFeedbackBinding, BookingFeedbackViewModel> {

    public FeedbackRepository feedbackRepository;

    /**
     * createIntent writes this key and createViewModel reads it, so both must use the same
     * constant.
     */
    private static final String EXTRA_EMAIL = "predefined_email";


    /**
     * Inset values from InsetsTracker: start pushes the toolbar down and end lifts the bottom
     * container.
     */
    private static void applyMargins(BookingFeedbackBinding binding, int start, int end) {
        ViewUtils.setTopOffset(binding.toolbar, start);
        ViewUtils.setBottomOffset(binding.bottomContainer, end);
    }

    /**
     * Runs for each change of sending after the first emission. It closes only when sending has
     * turned false and no error is held. onSendError stores the error before it clears sending, so
     * after a failed send the screen stays open.
     */
    private void onSendingFinished(BookingFeedbackViewModel viewModel, Boolean sending) {
        if (viewModel.error.get() == null && !sending) {
            finish();
        }
    }


    /**
     * The snackbar's action goes through onCloseClick, so tapping it starts another send rather
     * than only dismissing the message.
     */
    private void showError(Throwable throwable) {
        ErrorSnackbar.make(getBinding().getRoot(),
                ExceptionMapper.toLocalizedException(this, throwable), v -> onCloseClick(v)).show();
    }

    @SuppressWarnings("unused")
    private void onCloseClick(View dismissBtn) {
        getViewModel().onSendTapped();
    }

    @Override
    protected void bindViewModel(BookingFeedbackBinding binding, BookingFeedbackViewModel viewModel) {
        setupViews(
                binding,
                viewModel
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.booking_feedback_activity;
    }

    protected void setupViews(BookingFeedbackBinding binding, BookingFeedbackViewModel viewModel) {

        InsetsTracker.attach(binding.getRoot(), (s, e) -> applyMargins(binding, s, e));

        setupToolbarWithIcon(binding.toolbar,
                true, true, false, ContextCompat.getDrawable(this, DrawableRes2.ic_close_24dp)
        );

        // With the e-mail already filled in, the message field is the one to type in
        if (!TextUtils.isEmpty(viewModel.email.get())) {
            binding.messageInput.requestFocus();
        }

        // Each new error value becomes a snackbar, and the subscription ends on DESTROY.
        BindingObservables.fromField(viewModel.error)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::showError);

        // The first emission is the current value, not a change of state
        BindingObservables.fromBoolean(viewModel.sending)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .skip(1)
                .subscribe(b -> this.onSendingFinished(viewModel, b));
    }


    /**
     * A missing extra gives a null e-mail, which the view model keeps as its initial value.
     */
    @Override
    protected BookingFeedbackViewModel createViewModel(Bundle savedInstanceState) {
        return new BookingFeedbackViewModel(settings,
                feedbackRepository,
                getIntent().getStringExtra(EXTRA_EMAIL)
        );
    }

    /**
     * email may be null or empty. In that case setupViews does not move focus to the message
     * field.
     */
    public static Intent createIntent(Context context, String email) {
        Intent intent = new Intent(context, BookingFeedbackActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }
}
