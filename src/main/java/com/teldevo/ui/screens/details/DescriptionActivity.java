/*
 * Displays one block of text under a title, either an offer's cancellation policy or its
 * description. The two factory methods put content, title and a tracking-screen name into the
 * intent. shouldCreate checks that the three keys are present, createViewModel reads them back
 * into a TitledTrackingScreenModel, and bindViewModel sets up insets, the toolbar icon and line
 * spacing.
 */
package com.teldevo.ui.screens.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.MainApplication;
import app.resources.DrawableRes2;
import app.resources.StringResourceIds;
import app.resources2.LayoutIds;
import app.ui4.BaseActivity2;
import app.insets.InsetsTracker;
import app.ui.common.ViewUtils;
import com.teldevo.data.models.details.Description;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.shared.common.tracking.TrackingScreen;
import app.databinding.ToolbarBinding;
import shared.screen.TitledTrackingScreenModel;
import app.util2.ScreenInfo;
import com.teldevo.logging.categories.ErrorCategories;

public class DescriptionActivity extends BaseActivity2<ToolbarBinding, TitledTrackingScreenModel> {

    /**
     * hasExtra in shouldCreate tests only for the key. A key stored with a null value therefore
     * passes that check and is rejected here with an IllegalArgumentException that names the key.
     */
    @NonNull
    private String getRequiredExtra(@NonNull String name) {
        String extra = getIntent().getStringExtra(name);
        if (extra == null) {
            throw new IllegalArgumentException(name + " value is null");
        }
        return extra;
    }

    /**
     * The title is resolved from a string resource when the intent is built. The tracking screen
     * is stored as its enum name and turned back into the constant with valueOf in
     * createViewModel.
     */
    @NonNull
    public static Intent createCancellationIntent(@NonNull Context context,
                                                  @NonNull String cancellationPolicy) {
        Intent intent = new Intent(context, DescriptionActivity.class);
        intent.putExtra("extra_content", cancellationPolicy);
        intent.putExtra("extra_title", context.getResources().getString(StringResourceIds.app_details_cancellation_title));
        intent.putExtra("extra_tracking_screen", TrackingScreen.OFFER_CANCELLATION_POLICY.name());
        return intent;
    }

    @NonNull
    public static Intent createDescriptionIntent(@NonNull Context context,
                                                 @NonNull Description description) {
        Intent intent = new Intent(context, DescriptionActivity.class);
        // The content comes from getObjectContent. If that is null the key is still present, and
        // getRequiredExtra throws later.
        intent.putExtra("extra_content", description.getObjectContent());
        intent.putExtra("extra_title", context.getResources().getString(StringResourceIds.app_details_section_description_title));
        intent.putExtra("extra_tracking_screen", TrackingScreen.OFFER_DESCRIPTION.name());
        return intent;
    }

    @Override
    protected void bindViewModel(@NonNull ToolbarBinding binding, @NonNull TitledTrackingScreenModel viewModel) {
        // Insets
        if (!ScreenInfo.instance.isTablet()) {
            new InsetsTracker(binding.getRoot(), (top, bottom) -> {
                ViewUtils.INSTANCE.applyTopInset(binding.toolbar, top);
                ViewUtils.INSTANCE.applyBottomInset(binding.titleText, bottom);
            });
        } else if (binding.toolbar.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();
            params.setScrollFlags(0);
        }

        // Toolbar
        apply(binding.toolbar, true, true, false,
                ScreenInfo.instance.isTablet() ? DrawableRes2.ic_close_24dp : DrawableRes2.ic_arrow_left_light_24dp);

        binding.titleText.setLineSpacing(0, 1.2f);
    }

    @Override
    @NonNull
    protected TitledTrackingScreenModel createViewModel(@Nullable Bundle savedInstanceState) {
        // valueOf throws IllegalArgumentException when the stored name matches no TrackingScreen
        // constant.
        TrackingScreen trackingScreen = TrackingScreen.valueOf(getRequiredExtra("extra_tracking_screen"));
        String content = getRequiredExtra("extra_content");
        String title = getRequiredExtra("extra_title");
        return new TitledTrackingScreenModel(
                tracker,
                title,
                content,
                trackingScreen);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before any base-class
        // creation step.
        MainApplication.requireAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean shouldCreate(@Nullable Bundle savedInstanceState) {
        // A presence check only: all three keys must exist. Otherwise an error in the offers
        // category is reported and false is returned.
        if (getIntent().hasExtra("extra_content") &&
                getIntent().hasExtra("extra_title") &&
                getIntent().hasExtra("extra_tracking_screen")) {
            return true;
        }

        CategorizedException.ofError(
                new NullPointerException("The required extras are invalid or missing. The screen could not be opened."))
                .withCategory(ErrorCategories.of("offers"))
                .report();
        return false;
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return LayoutIds.policy_activity;
    }
}
