/*
 * Bottom sheet dialog for sign-up and sign-in, with an optional title and a promotion mode chosen
 * by fragment arguments. In inject, the app component fills the injected fields first; then the
 * method sets the layout, builds a SignInPresenter, and creates a SignUpViewModel whose finish,
 * email and loading callbacks all close the sheet. bindView hands that view model to the sign-up
 * buttons and picks the title. On start the sheet closes itself if the session is already signed
 * in. On dismiss in promotion mode it tracks a cancel and records a LATER reason.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import app.args.UriArgs;
import app.config2.DataLoader;
import app.databinding.SignUpSheetBinding;
import app.di.UserSession;
import app.format.EnvironmentSettings;
import app.resources.StringResourceIds;
import app.resources2.LayoutIds;
import app.search.util.IdGenerator;
import app.tracking.Tracker;
import app.ui.common.SignUpViewModel;
import app.ui4.BottomSheetFragment;
import login.SignInSource;

import com.teldevo.MainApplication;
import com.teldevo.shared.common.tracking.TrackingScreen;

public class SignInBottomSheetFragment extends BottomSheetFragment<SignInPresenter, SignUpSheetBinding> {

    private SignUpViewModel bottomSheet;

    /**
     * The static setters in SignInBottomSheetMembersInjector write these package-private fields.
     * They must be set before inject builds the view model and before onStart reads preferences.
     */
    SignInSource analytics;
    EnvironmentSettings settingsStore;
    Tracker navigator;
    UserSession preferences;
    UriArgs settings;
    DataLoader session;

    public static SignInBottomSheetFragment newInstance() {
        return new SignInBottomSheetFragment();
    }

    /**
     * Stores a string resource id under dialog_title_key. bindView shows it unless the sheet is a
     * promotion, which takes precedence.
     */
    public static SignInBottomSheetFragment newInstanceWithTitle(@StringRes int titleKey) {
        Bundle args = new Bundle();
        args.putInt("dialog_title_key", titleKey);
        SignInBottomSheetFragment fragment = new SignInBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isPromotion compares dialog_type against this exact string, so the two must stay equal.
     */
    public static SignInBottomSheetFragment newPromotionInstance() {
        Bundle args = new Bundle();
        args.putString("dialog_type", "promotion");
        SignInBottomSheetFragment fragment = new SignInBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks SIGN_UP_PROMOTION or SIGN_UP and sets a random id on it. The SignInPresenter
     * constructor then assigns another random id to the same object.
     */
    private TrackingScreen createTrackingScreen() {
        TrackingScreen trackingScreen = isPromotion() ? TrackingScreen.SIGN_UP_PROMOTION : TrackingScreen.SIGN_UP;
        trackingScreen.setScreenId(IdGenerator.randomUuid());
        return trackingScreen;
    }

    /**
     * Returns 0 when there are no arguments or no title was stored. bindView treats 0 as meaning
     * no custom title.
     */
    private int getTitleKey() {
        return getArguments() != null ? getArguments().getInt("dialog_title_key", 0) : 0;
    }

    private void onCloseClick(View view) {
        dismissIfVisible();
    }

    /**
     * The boolean from the loading listener is ignored, so any call closes the sheet.
     */
    private void onDismissRequested(boolean dismissing) {
        dismissIfVisible();
    }

    /**
     * dismissAllowingStateLoss runs only while the sheet is visible, so a callback that arrives
     * after it is hidden does nothing.
     */
    private void dismissIfVisible() {
        if (isVisible()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Missing arguments or a missing dialog_type count as not a promotion.
     */
    private boolean isPromotion() {
        if (getArguments() != null) {
            return getArguments().getString("dialog_type", "normal").equals("promotion");
        }

        return false;
    }

    @Override
    protected void bindView(SignUpSheetBinding binding) {
        // bottomSheet is assigned only in inject, so inject must run before this.
        binding.signUpButtons.setManager(bottomSheet);

        int titleKey = getTitleKey();

        // Promotion wins over a custom title. For example, newInstanceWithTitle(k) with k not 0
        // shows k, while newPromotionInstance shows the wishlist title. With neither, the title
        // view keeps the visibility the layout gives it.
        if (isPromotion()) {
            binding.titleText.setText(StringResourceIds.app_wishlist_sign_up_navigation_title);
            binding.titleText.setVisibility(View.VISIBLE);
        } else if (titleKey != 0) {
            binding.titleText.setText(titleKey);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a dialog with no title area; a theme of 0 keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This branch checks only promotion mode and a non-null presenter. Every dismissal of a
        // promotion sheet, including one from the finish callback, therefore sends the cancel
        // event and records LATER.
        if (presenter != null && isPromotion()) {
            presenter.trackCancel();
            preferences.setReason(UserSession.SessionReason.LATER);
        }

        if (binding != null) {
            binding.signUpButtons.reset();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Closes a sheet shown to a user who is already signed in. preferences must be injected by
        // now or this line throws NullPointerException.
        if (preferences.isSignedIn()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void inject(Context context) {
        // Fills the injected fields first, because every later line in this method reads them.
        MainApplication.requireAppComponent().inject(this);

        setLayoutId(LayoutIds.sign_in_bottom_sheet_fragment);
        // The same presenter goes to both the fragment and the view model, so both share one
        // tracking screen.
        SignInPresenter signInPresenter = new SignInPresenter(navigator, createTrackingScreen());
        setPresenter(signInPresenter);
        // The literal true is passed as a fixed flag alongside the injected values. The listeners
        // set below route the finish, email-click and loading callbacks to closing the sheet.
        bottomSheet = SignUpViewModel.createWithAutoSignIn(getActivity(), signInPresenter, analytics,
                preferences, settingsStore, session, true, settings);
        bottomSheet.setFinishListener(this::dismissIfVisible);
        bottomSheet.setEmailClickListener(this::onCloseClick);
        bottomSheet.setLoadingListener(this::onDismissRequested);
    }
}
