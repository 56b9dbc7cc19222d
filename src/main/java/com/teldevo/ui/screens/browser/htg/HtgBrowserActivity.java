package com.teldevo.ui.screens.browser.htg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldevo.MainApplication;
import com.teldevo.R;
import com.teldevo.core.base.BaseActivity2;
import com.teldevo.core.helpers.CrashHandler;
import com.teldevo.core.web.client.WebViewDependencies;
import com.teldevo.core.web.client.state.WebViewState;
import com.teldevo.databinding.HtgBrowserBinding;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.errors.exceptions.LocalizedException;
import com.teldevo.network.UserAgentProvider;
import com.teldevo.reporting.category.ErrorCategory;
import com.teldevo.rx.RxUtils;
import com.teldevo.services.LocalConfig;
import com.teldevo.services.RemoteConfig;
import com.teldevo.services.tracking.EventTracker;
import com.teldevo.services.tracking.ScreenTracker;
import com.teldevo.tracker.TrackingScreen;
import com.teldevo.ui.screens.browser.components.BrowserHistoryJsInterface;
import com.teldevo.ui.screens.browser.components.BrowserJsProvider;
import com.teldevo.ui.screens.browser.htg.clients.HtgWebChromeClient;
import com.teldevo.ui.screens.browser.htg.clients.HtgWebViewClient;
import com.teldevo.ui.views.SnackbarHelper;
import com.teldevo.utils.NetworkUtils;
import com.teldevo.utils.SettingsUtils;

/**
 * Screen hosting a WebView for the single page URI passed in the intent. Back and close step
 * through web history when allowed, otherwise they leave the screen.
 */
public class HtgBrowserActivity extends BaseActivity2<HtgBrowserViewModel, HtgBrowserBinding> {

    UserAgentProvider userAgentProvider;
    RemoteConfig featureFlags;
    ScreenTracker screenTracker;
    LocalConfig remoteConfig;
    EventTracker tracker;
    private WebViewState webViewState;
    private Uri pageUri;

    @Override
    protected void setupViews(@NonNull HtgBrowserBinding binding, @NonNull HtgBrowserViewModel viewModel) {
        setupToolbar(binding.toolbar, true, true, false, R.drawable.ic_close_24dp);

        // Created before setupWebView because both WebView clients receive this state, and
        // canGoBackInWebView reads it.
        this.webViewState = WebViewState.create();
        setupWebView();
        RxUtils.toObservable(viewModel.errors)
                .q(bindUntilEvent(com.trello.rxlifecycle2.d.a.DESTROY))
                .x()
                .A0(this::showLoadError, error -> CategorizedException.ofError(error).withCategory(ErrorCategory.of("clickout")));
        // Loading comes last so the clients and JS bridges are already attached when the first
        // request starts.
        loadUrl(viewModel.getPageUri().toString());
    }

    @Override
    @NonNull
    protected HtgBrowserViewModel createViewModel(@Nullable Bundle extras) {
        WebViewDependencies htgBrowserDependencies = new WebViewDependencies(this, featureFlags);
        return new HtgBrowserViewModel(
                navigator,
                htgBrowserDependencies, pageUri, getTrackingScreen()
        );
    }

    private void goBackOrExit(int source) {
        // step back inside the WebView when enabled and possible, otherwise leave the screen
        // source 0 = back button, anything else = close request
        if ((featureFlags.isBrowserBackNavigationEnabled() && getViewModel().backNavigationEnabled.get() && canGoBackInWebView())) {
            getBinding().webView.goBack();
        } else {
            // Calls the super methods directly so the overrides below are not entered again.
            if (source == 0)
                super.onBackPressed();
            else
                super.onCloseRequested();
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrExit(0);
    }

    @Override
    public void onCloseRequested() {
        goBackOrExit(1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class does its onCreate work.
        MainApplication.getAppComponent().inject(this);
        try {
            super.onCreate(savedInstanceState);
        } catch (RuntimeException error) {
            // A RuntimeException from the base onCreate goes to CrashHandler with the page URI
            // instead of propagating.
            CrashHandler.handle(this, error, pageUri);
        }
        d.h.a.b_2.g().l(this, SettingsUtils.resolve(this.settings));
    }

    @Override
    protected void onDestroy() {
        // Wrapped so a failing WebView teardown is only logged as a warning and super.onDestroy
        // still runs.
        try {
            getBinding().webView.destroy();
        } catch (Exception e) {
            CategorizedException.ofWarning(e).withCategory(ErrorCategory.of("htg_browser")).getLocation();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        getBinding().webView.onPause();
        // pauseTimers affects every WebView in the process, not just this one, so onResume must
        // call resumeTimers to undo it.
        getBinding().webView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().webView.resumeTimers();
        getBinding().webView.onResume();
    }

    private boolean canGoBackInWebView() {
        // Both must agree: the tracked navigation state and the WebView's own history.
        return this.webViewState.canGoBack() && getBinding().webView.canGoBack();
    }

    private void reloadWebView() {
        getBinding().webView.reload();
    }

    private void reloadAfterDelay(View rootView) {
        // Retry from the error snackbar reloads 1000 ms after the action.
        rootView.postDelayed((Runnable) this::reloadWebView, 1000);
    }

    private void loadUrl(@NonNull String url) {
        getBinding().webView.loadUrl(url);
    }

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull Uri pageUri, @Nullable TrackingScreen trackingScreen) {
        Intent intent = new Intent(context, HtgBrowserActivity.class);
        intent.putExtra("pageUri", pageUri);
        // The extra is only added when present. getTrackingScreen then yields null.
        if (trackingScreen != null) {
            intent.putExtra("trackingScreen", trackingScreen);
        }
        return intent;
    }

    @Override
    protected boolean readIntentExtras(@Nullable Bundle bundle) {
        this.pageUri = getIntent().getParcelableExtra("pageUri");
        // A null URI or one whose string form is empty is reported, and false is returned.
        if (pageUri == null || TextUtils.isEmpty(pageUri.toString())) {
            CategorizedException.ofError(new IllegalStateException("A page URI that needs to be opened is missing or invalid.")).withCategory(ErrorCategory.of("htg_browser")).getLocation();
            return false;
        }
        return true;
    }

    @Nullable
    private TrackingScreen getTrackingScreen() {
        // The instanceof check also covers a missing extra and an extra of another type. Both give
        // null.
        if (getIntent().getSerializableExtra("trackingScreen") instanceof TrackingScreen) {
            return (TrackingScreen) getIntent().getSerializableExtra("trackingScreen");
        }
        return null;
    }

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.htg_browser_activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        //delegate the WebView's chrome and page handling to separate clients
        BrowserHistoryJsInterface jsInterface = BrowserHistoryJsInterface.create(getViewModel());
        getBinding().webView.setWebChromeClient(new HtgWebChromeClient(getViewModel(), webViewState));
        getBinding().webView.setWebViewClient(new HtgWebViewClient(webViewState, tracker, getViewModel(), jsInterface));

        // Without the flag the WebView keeps its default user agent.
        if (featureFlags.isCustomUserAgentEnabled()) {
            getBinding().webView.getSettings().setUserAgentString(userAgentProvider.getUserAgent());
        }

        BrowserJsProvider jsProvider = BrowserJsProvider.create(getViewModel().getJsParams(), screenTracker, this.settings);

        //attach the JS bridges to the WebView
        jsProvider.attachTo(getBinding().webView);

        //trigger registration of the attached Js
        jsProvider.register();

        //add JS Interface
        jsInterface.attachTo(getBinding().webView);
    }

    private void showLoadError(@NonNull Exception error) {
        // Online: generic message with the exception's message as details. Offline: network title
        // and summary with the fixed detail "No connection".
        LocalizedException localizedError = NetworkUtils.isConnected()
                ? LocalizedException.builder(getString(R.string.app_generic_error)).details(error.getMessage()).build()
                : LocalizedException.builder(getString(R.string.app_list_networkproblem_summary)).title(getString(R.string.app_list_networkproblem_title)).details("No connection").build();
        SnackbarHelper.create(getBinding().coordinator, localizedError, this::reloadAfterDelay).show();
    }
}
