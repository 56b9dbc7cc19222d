package com.teldevo.ui.screens.feedback;

import layouts.LayoutIds;

import keyboard.KeyboardUtils;

import base.BaseActivity;
import base.ViewModelHolder;

import app.resources.drawable.DrawableIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.SnackbarBuilder;

import feedback.FeedbackRepository;

import databinding.BookingFeedbackBinding;

import rx.RxUtils;

import lifecycle.LifecycleEvent;

import errors.ErrorMessages;

import app.ui.common.ViewUtils;

public class BookingFeedbackActivity extends BaseActivity {

    FeedbackRepository feedbackRepository;

    private static final String EXTRA_EMAIL = "predefined_email";


    private static void applyMargins(BookingFeedbackBinding binding, int start, int end) {
        ViewUtils.setTopOffset(binding.toolbar, start);
        ViewUtils.setBottomOffset(binding.bottomContainer, end);
    }

    /**
     * Finishes only once sending has gone back to false with no error. A failed send sets error
     * before clearing sending, so a failure keeps the screen open.
     */
    private void onSendingFinished(BookingFeedbackViewModel viewModel, Boolean sending) {
        if (viewModel.error.get() == null && !sending) {
            finish();
        }
    }


    private void showError(Throwable throwable) {
        SnackbarBuilder.make(((BookingFeedbackBinding) getBinding()).getRoot(),
                ErrorMessages.getMessage(this, throwable), v -> onCloseClick(v)).show();
    }

    /**
     * The snackbar action sends the same email and message again. It routes through the view
     * model, which clears the old error first.
     */
    @SuppressWarnings("unused")
    private void onCloseClick(View dismissBtn) {
        ((BookingFeedbackViewModel) getViewModel()).onSendTapped();
    }

    @Override
    protected void onBindingCreated(ViewDataBinding binding, ViewModelHolder viewModel) {
        setupViews(
                (BookingFeedbackBinding) binding,
                (BookingFeedbackViewModel) viewModel
        );
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.booking_feedback_activity;
    }

    protected void setupViews(BookingFeedbackBinding binding, BookingFeedbackViewModel viewModel) {

        // The insets callback supplies top and bottom amounts. The top one pushes the toolbar down
        // and the bottom one lifts the bottom container, so both stay clear of the system bars and
        // keyboard.
        KeyboardUtils.addInsetsListener(binding.getRoot(), (s, e) -> applyMargins(binding, s, e));

        setupToolbar(binding.toolbar,
                true, true, false, DrawableIds.ic_close_24dp
        );

        // With the e-mail already filled in, the message field is the one to type in
        if (!TextUtils.isEmpty(viewModel.email.get())) {
            binding.messageInput.requestFocus();
        }

        // Every error value shows a snackbar until the activity is destroyed.
        RxUtils.observeField(viewModel.error)
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(this::showError);

        // The first emission is the current value, not a change of state
        RxUtils.observeBoolean(viewModel.sending)
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .skip(1)
                .subscribe(b -> this.onSendingFinished(viewModel, b));
    }


    @Override
    protected BookingFeedbackViewModel createViewModel(Bundle savedInstanceState) {
        // The extra is null when the intent was not built with an email. The view model turns a
        // null email into an empty string before sending.
        return new BookingFeedbackViewModel(viewModelDependencies,
                feedbackRepository,
                getIntent().getStringExtra(EXTRA_EMAIL)
        );
    }

    /**
     * Pass the user's known email so the form opens with it filled in and focus moves to the
     * message field.
     */
    public static Intent createIntent(Context context, String email) {
        Intent intent = new Intent(context, BookingFeedbackActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }
}
