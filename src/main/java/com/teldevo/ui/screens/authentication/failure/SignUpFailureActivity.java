/*
 * Hosts the sign-up failure screen: it shows the layout, sets up a toolbar with a close icon, and
 * forwards taps on the back button to the view model. The view model is built from the inherited
 * tracker and handles the tracking and navigation.
 */
package com.teldevo.ui.screens.authentication.failure;

import app.databinding.SignUpFailureBinding;

import app.resources.DrawableRes2;

import app.resources2.LayoutIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui4.BaseActivity2;

public class SignUpFailureActivity extends BaseActivity2<SignUpFailureBinding, SignUpFailureViewModel> {

    /**
     * Static, so the click lambda captures only the view model; the clicked view is not used.
     */
    private static void handleBackClick(@NonNull SignUpFailureViewModel viewModel, @NonNull View ignored) {
        viewModel.onBackButtonClick();
    }

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, SignUpFailureActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sign_up_failure_activity;
    }

    @Override
    protected void bindViewModel(@NonNull SignUpFailureBinding binding, @NonNull SignUpFailureViewModel viewModel) {
        // The toolbar is given the close icon rather than a back arrow.
        apply(binding.toolbar, true, true, false, DrawableRes2.ic_close_24dp);

        binding.backButton.setOnClickListener((view) -> handleBackClick(viewModel, view));
    }

    @NonNull
    @Override
    protected SignUpFailureViewModel createViewModel(@Nullable Bundle savedInstanceState) {
        return new SignUpFailureViewModel(tracker);
    }
}
