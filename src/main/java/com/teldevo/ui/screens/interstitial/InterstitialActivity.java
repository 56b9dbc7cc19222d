/*
 * Shows a holding screen for a click-out described by the ClickOutInfo parcelable carried in the
 * "click_out_info" extra, built by newIntent. The launch runs in order: shouldCreate checks that
 * the extra is present, onCreate styles the status bar and injects the public fields,
 * createViewModel hands those fields and the click-out info to InterstitialViewModel, and
 * bindViewModel subscribes to the view model. The view model's contentVisible flag drives an
 * animated show or hide of the content view. Each non-null error it emits reveals the content if
 * hidden and shows a snackbar whose action calls retry.
 */
package com.teldevo.ui.screens.interstitial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.teldevo.MainApplication;
import app.resources.IntegerRes;
import app.resources2.LayoutIds;
import app.config2.DataLoader;
import com.teldevo.data.user.WishListRepository;
import app.di.UserSession;
import com.teldevo.databinding.InterstitialActivityBinding;
import app.details2.ClickOutTracker;
import com.teldevo.logging.categories.ErrorCategories;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.shared.common.errors.exceptions.LocalizedException;
import app.ui4.BaseActivity2;
import com.teldevo.shared.common.model.ClickOutInfo;
import app.messaging.BindingObservables;
import com.teldevo.ui.views.ErrorSnackbar;

public class InterstitialActivity extends BaseActivity2<InterstitialActivityBinding, InterstitialViewModel> {

    /**
     * These fields are injected in onCreate before super.onCreate runs. Note that sessionProvider
     * is typed as DataLoader, the feature flags.
     */
    public ClickOutTracker tracker;
    public DataLoader sessionProvider;
    public UserSession userSession;
    public WishListRepository userRepository;

    private void setContentVisible(boolean visible) {
        // ChangeBounds and Fade run together with their own durations from integer resources, both
        // accelerating, so layout shifts and the fade can have different lengths.
        TransitionSet set = new TransitionSet()
                .addTransition(new ChangeBounds().setDuration(
                        getResources().getInteger(IntegerRes.anim_duration_brief)
                ))
                .addTransition(new Fade().setDuration(
                        getResources().getInteger(IntegerRes.anim_duration_short)
                ))
                .setInterpolator(new AccelerateInterpolator());

        View rootView = getBinding().content.getRootView();
        if (rootView instanceof ViewGroup) {
            // The delayed transition must start before the visibility change so it records the old
            // layout and animates to the new one; setting visibility first would make the change
            // instant.
            TransitionManager.beginDelayedTransition((ViewGroup) rootView, set);
        }
        getBinding().content.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showError(LocalizedException e) throws Exception {
        // The error field can hold null, which is skipped so no empty snackbar appears.
        if (e != null) showErrorSnackbar(e);
    }

    private void onRetryClicked(View unused) {
        getViewModel().retry();
    }

    private void showErrorSnackbar(@NonNull LocalizedException e) {
        // The content is revealed with the same transition before the snackbar shows, so the error
        // appears above visible content.
        if(getBinding().content.getVisibility() != View.VISIBLE) {
            setContentVisible(true);
        }
        ErrorSnackbar.make(getBinding().getRoot(), e, this::onRetryClicked)
                .show();
    }

    @Override
    protected void bindViewModel(@NonNull InterstitialActivityBinding binding, @NonNull InterstitialViewModel viewModel) {
        // distinctUntilChanged drops repeated equal values, so the transition only runs when
        // visibility actually flips. Stream failures are reported under the "clickout" category
        // and not shown to the user.
        BindingObservables
                .fromBoolean(viewModel.contentVisible)
                .compose(viewModel.untilDestroy())
                .distinctUntilChanged()
                .subscribe(
                        this::setContentVisible,
                        e -> CategorizedException.ofError(e)
                                .withCategory(ErrorCategories.of("clickout"))
                                .report()
                );

        // Every emitted error value reaches showError, which ignores nulls; failures of the stream
        // itself are reported under "clickout".
        BindingObservables
                .fromField(viewModel.error)
                .compose(viewModel.untilDestroy())
                .subscribe(
                        this::showError,
                        e -> CategorizedException.ofError(e).
                                withCategory(ErrorCategories.of("clickout")).
                                report()
                );

    }

    @NonNull
    @Override
    protected InterstitialViewModel createViewModel(@Nullable Bundle savedInstanceState) {

        // Reads the same extra that shouldCreate checks.
        ClickOutInfo clickOutInfo = getIntent().getParcelableExtra("click_out_info");
        return new InterstitialViewModel(
                this,
                settings,
                userRepository,
                userSession,
                clickOutInfo,
                sessionProvider,
                tracker
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        // The status bar colour set below only takes effect when the window draws system bar
        // backgrounds and the status bar is not translucent, hence both flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor("#929292"));

        MainApplication.requireAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean shouldCreate(@Nullable Bundle savedInstanceState) {
        ClickOutInfo clickOutInfo = getIntent().getParcelableExtra("click_out_info");
        if (clickOutInfo == null) {
            // A missing extra is reported under "clickout" and false is returned, so the screen is
            // not built without the click-out target.
            CategorizedException.ofError(new NullPointerException("The click out information is missing. Can not determine appropriate redirection. Interstitial screen will be closed."))
                    .withCategory(ErrorCategories.of("clickout"))
                    .report();
            return false;
        }
        return true;
    }

    @NonNull
    public static Intent newIntent(@NonNull Context context, @NonNull ClickOutInfo clickOutInfo) {
        Intent intent = new Intent(context, InterstitialActivity.class);
        intent.putExtra("click_out_info", clickOutInfo);
        // NO_HISTORY keeps this screen out of the back stack once the user leaves it, and
        // NO_ANIMATION suppresses the launch animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return LayoutIds.interstitial_activity;
    }
}
