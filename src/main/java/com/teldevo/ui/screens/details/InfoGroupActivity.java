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
import com.teldevo.R;
import com.teldevo.common.base.BaseActivity2;
import com.teldevo.common.util.InsetsHelper;
import com.teldevo.common.util.ViewPaddingUtils;
import com.teldevo.data.models.details.InfoGroup;
import com.teldevo.databinding.InfogroupActivityBinding;
import com.teldevo.utils.DeviceUtils;

/**
 * Screen that lists the contents of one InfoGroup. The group arrives only through the intent extra
 * written by newIntent.
 */
public class InfoGroupActivity extends BaseActivity2<InfoGroupViewModel, InfogroupActivityBinding> {

    public static @NonNull Intent newIntent(@NonNull Context context, @NonNull InfoGroup infoGroup) {
        final Intent intent = new Intent(context, InfoGroupActivity.class);
        intent.putExtra("extra_info_group", infoGroup);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before the base class
        // starts its own setup.
        MainApplication.getAppComponent().injectInfoGroupActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean hasRequiredExtras(@Nullable final Bundle savedInstanceState) {
        // The activity is accepted only with the group extra present. createViewModel reads the
        // same key without a null check.
        return getIntent().getParcelableExtra("extra_info_group") != null;
    }

    @Override
    protected void bindViews(@NonNull InfogroupActivityBinding u, @NonNull InfoGroupViewModel v) {
        // Phones draw under the system bars, so the top inset pads the toolbar and the bottom
        // inset pads the content. Tablets skip this.
        if (!DeviceUtils.isTablet()) {
            InsetsHelper.applyInsets(u.getRoot(),
                    (top, bottom) -> {
                        ViewPaddingUtils.setPaddingTop(u.toolbar, top);
                        ViewPaddingUtils.setPaddingBottom(u.contentContainer, bottom);
                    });
        }

        setupToolbar(u.toolbar, true, true, false, DeviceUtils.isTablet() ? R.drawable.ic_close_24dp : R.drawable.ic_arrow_left_light_24dp);
        if (DeviceUtils.isTablet()) {
            // Clearing the scroll flags keeps the toolbar fixed on tablets. The instanceof guard
            // is needed because only children of an AppBarLayout carry these params.
            if (u.toolbar.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
                ((AppBarLayout.LayoutParams) u.toolbar.getLayoutParams()).setScrollFlags(0);
            }
        }
        u.headerText.setLineSpacing(0f, 1.2f);

        u.recyclerView.setAdapter(v.adapter);
        u.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected @NonNull InfoGroupViewModel createViewModel(@Nullable final Bundle savedInstanceState) {
        return new InfoGroupViewModel(viewModelDependencies,
                getIntent().getParcelableExtra("extra_info_group"));
    }

    @Override
    protected @LayoutRes int getLayoutId() {
        return R.layout.infogroup_activity;
    }
}
