/*
 * Shows an information screen about having no orders, filled from its view model, and closes it
 * when the confirm button is pressed. The injected user session supplies the user for the view
 * model and records that the screen was seen. On close the activity returns RESULT_OK with an
 * empty intent and finishes with its exit transition; createIntent builds the intent that opens
 * it.
 */
package com.teldevo.ui.screens.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldevo.MainApplication;
import com.teldevo.R;
import com.teldevo.core.base.BaseActivity2;
import com.teldevo.core.util.InsetsHelper;
import com.teldevo.core.util.ViewPaddingUtils;
import app.di.UserSession;
import com.teldevo.databinding.EmptyOrdersInfoBinding;
import app.util2.DeviceUtils;

import javax.inject.Inject;

public class EmptyOrdersInfoActivity extends BaseActivity2<EmptyOrdersViewModel, EmptyOrdersInfoBinding> {

    @Inject
    UserSession userOrdersStore;

    @LayoutRes
    @Override
    protected int getLayoutRes() {
        return R.layout.empty_orders_info_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate so userOrdersStore is already set if
        // base-class setup reaches createViewModel, which reads the user from it.
        MainApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindViewModel(@NonNull EmptyOrdersInfoBinding binding, @NonNull EmptyOrdersViewModel viewModel) {
        // Inset padding is wired only where the device helper reports insets as supported;
        // elsewhere the toolbar and bottom container keep their layout padding.
        if (!DeviceUtils.isInsetsUnsupported()) {
            InsetsHelper.doOnApplyInsets(binding.getRoot(), (top, bottom) -> {
                ViewPaddingUtils.applyTopInset(binding.toolbar, top);
                ViewPaddingUtils.applyBottomInset(binding.bottomContainer, bottom);
            });
        }

        setupToolbar(binding.toolbar, true, true, false, R.drawable.ic_close_24dp);
        binding.setInfo(viewModel.getInfo());

        binding.confirmButton.setOnClickListener(view -> onCloseClicked(viewModel, view));
    }

    @NonNull
    @Override
    protected EmptyOrdersViewModel createViewModel(@Nullable Bundle savedInstanceState) {
        return new EmptyOrdersViewModel(dependencies, userOrdersStore.getUser());
    }

    /**
     * The view model hears the confirmation and the seen flag is stored before the result is set
     * and the activity finishes, so both happen whether or not the caller reads the result.
     */
    private void onCloseClicked(@NonNull EmptyOrdersViewModel viewModel, View view) {
        viewModel.onConfirmClicked();
        userOrdersStore.setEmptyOrdersInfoSeen();
        setResult(RESULT_OK, new Intent());
        finishAfterTransition();
    }

    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, EmptyOrdersInfoActivity.class);
    }
}
