/*
 * Shows the sign-out screen, sets up a toolbar with a close icon, and sends sign-up button taps to
 * the view model. The injected user session must be set before createViewModel runs, because it is
 * passed to the view model's constructor, which subscribes to it at once.
 */
package com.teldevo.ui.screens.authentication.signout;

import app.databinding.SignOutBinding;

import app.di.UserSession;

import app.resources.DrawableRes2;

import app.resources2.LayoutIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.ui4.BaseActivity2;

public class SignOutActivity extends BaseActivity2<SignOutBinding, SignOutViewModel> {


    /**
     * Holds the user session that createViewModel hands to the view model. It is filled by
     * injection, or through SignOutActivityBinder.
     */
    @Inject UserSession authStateProvider;


    /**
     * Static, so the click lambda captures only the view model; the clicked view is not used.
     */
    private static void handleSignUpClick(@NonNull SignOutViewModel viewModel,
                                          @NonNull View ignored) {
        viewModel.onSignUpClick();
    }

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, SignOutActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sign_out_activity;
    }

    @Override
    protected void bindViewModel(@NonNull SignOutBinding binding, @NonNull SignOutViewModel viewModel) {
        apply(binding.toolbar, true, true, false, DrawableRes2.ic_close_24dp);
        binding.signUpButton.setOnClickListener((view) -> handleSignUpClick(viewModel, view));
    }

    @NonNull
    @Override
    protected SignOutViewModel createViewModel(@Nullable Bundle savedInstanceState) {
        return new SignOutViewModel(tracker, authStateProvider);
    }
}
