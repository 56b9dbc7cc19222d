/*
 * Shows a single web page in a WebView, taking the page URI from the launch intent. shouldCreate
 * reads and checks the "pageUri" extra into the pageUri field, and createViewModel wraps that
 * field in a BrowserLink together with a tracking screen. bindViewModel then sets up the toolbar,
 * attaches the WebView clients and JavaScript bridges, starts listening for load errors and only
 * then loads the link's URI. Back and up presses share goBackOrExit, and the lifecycle callbacks
 * pause, resume and destroy the WebView.
 */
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
import app.resources.DrawableRes2;
import app.resources.StringResourceIds;
import app.resources2.LayoutIds;
import app.ui4.BaseActivity2;
import com.teldevo.core.helpers.CrashHandler;
import app.browser.BrowserLink;
import app.browser.BrowserViewModel;
import app.databinding.AppBarWebBinding;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.shared.common.errors.exceptions.LocalizedException;
import app.state.UserAgent;
import com.teldevo.logging.categories.ErrorCategories;
import app.messaging.BindingObservables;
import app.config.AdminSettings;
import app.config2.DataLoader;
import app.args.UriArgs;
import app.di.PowerUserCookies;
import com.teldevo.shared.common.tracking.TrackingScreen;
import com.teldevo.ui.screens.browser.components.BrowserHistoryJsInterface;
import com.teldevo.ui.screens.browser.components.WebViewConfigurator;
import app.webview2.OpenUrlChromeClient;
import webbrowser.BrowserWebViewClient;
import com.teldevo.ui.views.ErrorSnackbar;
import app.util2.NetworkUtils;
import fragmentviewmodel.LocaleResolver;
import app.lifecycle.LocaleSupport;
import app.config2.ConfigExtensionsKt;
import app.debugutil.FeatureFlag;

import java.util.Collections;

import javax.inject.Inject;

public class HtgBrowserActivity extends BaseActivity2<AppBarWebBinding, BrowserViewModel> {

    @Inject public UserAgent userAgent;
    @Inject public DataLoader remoteConfig;
    @Inject public PowerUserCookies powerUser;
    @Inject public AdminSettings adminServerSettings;
    @Inject public UriArgs openCustomTabRouteFactory;
    /**
     * Set from the "pageUri" intent extra in shouldCreate; createViewModel and the crash handling
     * in onCreate read it from here.
     */
    private Uri pageUri;

    @Override
    protected void bindViewModel(@NonNull AppBarWebBinding binding, @NonNull BrowserViewModel viewModel) {
        apply(binding.toolbar, true, true, false, DrawableRes2.ic_close_24dp);

        // The clients and bridges are attached before loadUrl below, so they are in place for the
        // first page load.
        setupWebView();
        // The view model's load error field becomes a stream that ends with the view model;
        // distinctUntilChanged skips an error equal to the previous one, so a repeated value does
        // not show a second snackbar. Failures of the stream itself are reported under the
        // "clickout" category.
        BindingObservables.fromField(viewModel.getLoadError())
                .compose(viewModel.untilDestroy())
                .distinctUntilChanged()
                .subscribe(this::showLoadError, error -> CategorizedException.ofError(error).withCategory(ErrorCategories.of("clickout")).report());
        loadUrl(viewModel.getBrowserLink().getUri().toString());
    }

    @Override
    @NonNull
    protected BrowserViewModel createViewModel(@Nullable Bundle extras) {
        // Falls back to TrackingScreen.HTG_BROWSER when the intent carries no usable tracking
        // screen.
        TrackingScreen trackingScreen = getTrackingScreen();
        return new BrowserViewModel(
                tracker,
                new BrowserLink(pageUri, Collections.emptyMap()), trackingScreen != null ? trackingScreen : TrackingScreen.HTG_BROWSER
        );
    }

    private void goBackOrExit(int source) {
        // step back inside the WebView when enabled and possible, otherwise leave the screen
        // source 0 = back button, anything else = close request
        if ((ConfigExtensionsKt.isConfigEnabled(remoteConfig, FeatureFlag.JmWebModalOverride.INSTANCE) && getViewModel().getHasActiveModal().get() && canGoBackInWebView())) {
            getBinding().wvBrowser.goBack();
        } else {
            // The super calls skip the overrides below, which would otherwise route straight back
            // into this method.
            if (source == 0)
                super.onBackPressed();
            else
                super.onUpPressed();
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrExit(0);
    }

    @Override
    public void onUpPressed() {
        goBackOrExit(1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected fields are set before any base
        // class code that call runs.
        MainApplication.requireAppComponent().inject(this);
        try {
            // A RuntimeException during creation is handed to CrashHandler with the page URI
            // instead of propagating, and the locale is still applied afterwards.
            super.onCreate(savedInstanceState);
        } catch (RuntimeException error) {
            CrashHandler.handle(this, error, pageUri);
        }
        LocaleSupport.getInstance().setLocale(this, LocaleResolver.resolveLocale(trackingHelper));
    }

    @Override
    protected void onDestroy() {
        // A failing destroy is only reported as a warning under "htg_browser", so super.onDestroy
        // still runs.
        try {
            getBinding().wvBrowser.destroy();
        } catch (Exception e) {
            CategorizedException.ofWarning(e).withCategory(ErrorCategories.of("htg_browser")).report();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        getBinding().wvBrowser.onPause();
        // pauseTimers acts on all WebViews in the process, not just this one; onResume undoes both
        // steps in reverse order after super.onResume.
        getBinding().wvBrowser.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().wvBrowser.resumeTimers();
        getBinding().wvBrowser.onResume();
    }

    private boolean canGoBackInWebView() {
        return getBinding().wvBrowser.canGoBack();
    }

    private void reloadWebView() {
        getBinding().wvBrowser.reload();
    }

    private void reloadAfterDelay(View rootView) {
        // Used as the error snackbar's action: the WebView reloads one second (1000 ms) after it
        // is triggered.
        rootView.postDelayed(this::reloadWebView, 1000);
    }

    private void loadUrl(@NonNull String url) {
        getBinding().wvBrowser.loadUrl(url);
    }

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull Uri pageUri, @Nullable TrackingScreen trackingScreen) {
        Intent intent = new Intent(context, HtgBrowserActivity.class);
        intent.putExtra("pageUri", pageUri);
        // Without this extra getTrackingScreen returns null and createViewModel uses the default
        // screen.
        if (trackingScreen != null) {
            intent.putExtra("trackingScreen", trackingScreen);
        }
        return intent;
    }

    @Override
    protected boolean shouldCreate(@Nullable Bundle bundle) {
        this.pageUri = getIntent().getParcelableExtra("pageUri");
        // A null URI or one whose string form is empty is reported under "htg_browser" and makes
        // this return false.
        if (pageUri == null || TextUtils.isEmpty(pageUri.toString())) {
            CategorizedException.ofError(new IllegalStateException("A page URI that needs to be opened is missing or invalid.")).withCategory(ErrorCategories.of("htg_browser")).report();
            return false;
        }
        return true;
    }

    @Nullable
    private TrackingScreen getTrackingScreen() {
        // The instanceof check yields null both when the extra is absent and when it holds another
        // type.
        if (getIntent().getSerializableExtra("trackingScreen") instanceof TrackingScreen) {
            return (TrackingScreen) getIntent().getSerializableExtra("trackingScreen");
        }
        return null;
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return LayoutIds.basic_browser_activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        //delegate the WebView's chrome and page handling to separate clients
        BrowserHistoryJsInterface jsInterface = BrowserHistoryJsInterface.create(getViewModel());
        getBinding().wvBrowser.setWebChromeClient(new OpenUrlChromeClient(openCustomTabRouteFactory));
        getBinding().wvBrowser.setWebViewClient(new BrowserWebViewClient(adminServerSettings, getViewModel(), jsInterface));

        // Without the flag the WebView keeps its default user agent string.
        if (ConfigExtensionsKt.isConfigEnabled(remoteConfig, FeatureFlag.HtgBrowserUserAgent.INSTANCE)) {
            getBinding().wvBrowser.getSettings().setUserAgentString(userAgent.buildUserAgent());
        }

        // jsInterface is created first because BrowserWebViewClient needs it, but it is attached
        // to the WebView only after the configurator's bridges and cookie sync.
        WebViewConfigurator jsProvider = new WebViewConfigurator(getViewModel(), powerUser, trackingHelper);

        //attach the JS bridges to the WebView
        jsProvider.configure(getBinding().wvBrowser);

        //trigger registration of the attached Js
        jsProvider.syncCookies();

        //add JS Interface
        jsInterface.attachToWebView(getBinding().wvBrowser);
    }

    private void showLoadError(@NonNull Throwable error) {
        // Connectivity is checked when the error arrives: online it shows the generic error with
        // the throwable's message, offline the network problem summary with "No connection".
        LocalizedException localizedError = NetworkUtils.isConnected()
                ? LocalizedException.builder(getString(StringResourceIds.app_generic_error)).message(error.getMessage()).build()
                : LocalizedException.builder(getString(StringResourceIds.app_list_networkproblem_summary)).message("No connection").build();
        ErrorSnackbar.make(getBinding().coordinator, localizedError, this::reloadAfterDelay).show();
    }
}
