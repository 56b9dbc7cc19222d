/*
 * Opens a details screen for one InfoGroup passed in the launch intent under "extra_info_group",
 * the key written by newIntent and read back by shouldCreate and createViewModel. The view model
 * is built from that group and the tracker, and bindViewModel puts its adapter into a vertical
 * list under a toolbar. Phones and tablets get different layouts: phones have window insets
 * applied, while tablets get a close icon and a toolbar that does not scroll.
 */
package com.teldevo.ui.screens.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.MainApplication;
import app.resources.DrawableRes2;
import app.resources2.LayoutIds;
import app.ui4.BaseActivity2;
import app.insets.InsetsTracker;
import app.ui.common.ViewUtils;
import com.teldevo.data.models.details.InfoGroup;
import app.databinding.InfogroupActivityBinding;
import app.util2.ScreenInfo;

public class InfoGroupActivity extends BaseActivity2<InfogroupActivityBinding, InfoGroupViewModel> {

    public static @NonNull Intent newIntent(@NonNull Context context, @NonNull InfoGroup infoGroup) {
        final Intent intent = new Intent(context, InfoGroupActivity.class);
        intent.putExtra("extra_info_group", infoGroup);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that injected members such as tracker are set
        // before the base class's onCreate starts.
        MainApplication.requireAppComponent().injectInfoGroupActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean shouldCreate(@Nullable final Bundle savedInstanceState) {
        // Only the presence of the extra is checked here, and a launch without it gives false.
        return getIntent().getParcelableExtra("extra_info_group") != null;
    }

    @Override
    protected void bindViewModel(@NonNull InfogroupActivityBinding binding, @NonNull InfoGroupViewModel viewModel) {
        if (!ScreenInfo.instance.isTablet()) {
            // On phones the callback pads the toolbar by the top inset and the content container
            // by the bottom inset; tablets skip inset tracking entirely.
            new InsetsTracker(binding.getRoot(),
                    (top, bottom) -> {
                        ViewUtils.INSTANCE.applyTopInset(binding.toolbar, top);
                        ViewUtils.INSTANCE.applyBottomInset(binding.contentContainer, bottom);
                    });
        }

        apply(binding.toolbar, true, true, false, ScreenInfo.instance.isTablet() ? DrawableRes2.ic_close_24dp : DrawableRes2.ic_arrow_left_light_24dp);
        if (ScreenInfo.instance.isTablet()) {
            // Scroll flags of 0 keep the toolbar fixed on tablets. The cast is guarded because
            // only AppBarLayout parameters carry scroll flags.
            if (binding.toolbar.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
                ((AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams()).setScrollFlags(0);
            }
        }
        binding.headerText.setLineSpacing(0f, 1.2f);

        binding.recyclerView.setAdapter(viewModel.adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected @NonNull InfoGroupViewModel createViewModel(@Nullable final Bundle savedInstanceState) {
        return new InfoGroupViewModel(tracker,
                getIntent().getParcelableExtra("extra_info_group"));
    }

    @Override
    protected @LayoutRes int getLayoutId() {
        return LayoutIds.infogroup_activity;
    }
}
