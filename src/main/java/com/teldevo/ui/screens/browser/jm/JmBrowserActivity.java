/*
 * Shows a click-out target page in a WebView and lets the user save the offer behind it.
 * checkArguments reads the ClickOutInfo extra that createIntent writes, and createViewModel hands
 * it to the view model. onBind then wires the toolbar, save toggle, WebView clients and load-error
 * stream before loading the offer URL. The WebViewState held in pageLoader is shared by the chrome
 * client, the web client and the back logic. System back and toolbar up both go through
 * handleBack, and the lifecycle callbacks pause, resume and destroy the WebView.
 */
package com.teldevo.ui.screens.browser.jm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldevo.MainApplication;
import com.teldevo.R;
import com.teldevo.config.LocalConfig;
import com.teldevo.config.RemoteConfig;
import com.teldevo.config.tracking.EventTracker;
import com.teldevo.config.tracking.ScreenTracker;
import com.teldevo.core.base.BaseActivity2;
import com.teldevo.core.browser.JmBrowserStateFactory;
import com.teldevo.core.browser.state.WebViewState;
import com.teldevo.core.clickout.ClickOutInfo;
import com.teldevo.core.utils.ClickOutDialog;
import com.teldevo.core.utils.CrashHandler;
import com.teldevo.core.utils.StreamUtils;
import com.teldevo.core.utils.repository.ClickOutRepository;
import com.teldevo.data.user.UserRepository;
import com.teldevo.data.user.session.UserSession;
import com.teldevo.databinding.JmBrowserActivityBinding;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.errors.exceptions.LocalizedException;
import com.teldevo.performance.PerformanceEvent;
import com.teldevo.performance.PerformanceTracker;
import com.teldevo.reporting.category.ErrorCategory2;
import com.teldevo.rx.RxUtils;
import com.teldevo.search.service.SearchService;
import com.teldevo.services.UserAgentProvider;
import com.teldevo.services.clickout.ClickOutTracker;
import com.teldevo.ui.screens.browser.components.BrowserHistoryJsInterface;
import com.teldevo.ui.screens.browser.components.WebViewConfigurer;
import com.teldevo.ui.screens.browser.jm.webclient.BrowserChromeClient;
import com.teldevo.ui.screens.browser.jm.webclient.BrowserWebViewClient;
import com.teldevo.ui.views.ImageToggleButton;
import com.teldevo.ui.views.SnackbarHelper;
import com.teldevo.utils.BundleUtils;
import com.teldevo.utils.NetworkUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class JmBrowserActivity extends BaseActivity2<JmBrowserViewModel, JmBrowserActivityBinding> {
    /**
     * Tags passed to handleBack; they decide both whether web history may be used and which super
     * navigation runs when it is not.
     */
    private static final int NAVIGATE_BACK = 0;
    private static final int NAVIGATE_UP = 1;

    @Inject
    LocalConfig appConfig;
    @Inject
    RemoteConfig featureFlags;
    @Inject
    ClickOutRepository clickOutRepository;
    @Inject
    UserAgentProvider userAgentProvider;
    @Inject
    SearchService resultCache;
    @Inject
    UserRepository userRepository;
    @Inject
    UserSession userSession;
    @Inject
    ClickOutTracker clickOutTracker;
    @Inject
    EventTracker webViewHelper;
    @Inject
    ScreenTracker sessionStore;
    @Inject
    PerformanceTracker crashReporter;
    /**
     * Assigned only in checkArguments and read by createViewModel and by the crash path in
     * onCreate.
     */
    private ClickOutInfo clickOutInfo;
    /**
     * Created in onBind before setupWebView, which hands this same instance to both WebView
     * clients, and read by canGoBackInWebView.
     */
    private WebViewState pageLoader;
    private ClickOutDialog clickOutDialog;
    /**
     * Holds the save-toggle subscription made in onBind; onDestroy checks it for null because
     * onBind may not have run.
     */
    private io.reactivex.disposables.a clickSubscription;

    // goes back in the web history when allowed, otherwise leaves the screen
    private void handleBack(int type) {
        // System back always qualifies for web history. Toolbar up qualifies only when the remote
        // flag and the view model's historyNavigationEnabled are both on. For example, up with the
        // flag off calls super.onUpPressed even on a page that has history.
        boolean clean = (featureFlags.isWebBackNavigationEnabled() && getViewModel().historyNavigationEnabled.get())
            || type != NAVIGATE_UP;

        if (clean && canGoBackInWebView()) {
            getBinding().webView.goBack();
        } else {
            if (type == NAVIGATE_UP) {
                super.onUpPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    private boolean canGoBackInWebView() {
        // A false isPageLoaded blocks going back even when the WebView has history, so a back
        // press before the page counts as loaded leaves the screen.
        return pageLoader.isPageLoaded() && getBinding().webView.canGoBack();
    }

    private void reloadPage() {
        getBinding().webView.reload();
    }

    private void retryLoad(final View root) {
        // Given to the error snackbar in showError; the reload runs 1000 ms later through the
        // passed view's postDelayed rather than immediately.
        root.postDelayed(this::reloadPage, 1_000);
    }

    private void loadUrl(@NonNull final String url) {
        getBinding().webView.loadUrl(url);
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.jm_browser_activity;
    }

    @NonNull
    public static Intent createIntent(@NonNull final Context context, @NonNull final ClickOutInfo info) {
        // The extra key must match the one read in checkArguments, or the activity rejects its
        // arguments.
        Intent intent = new Intent(context, JmBrowserActivity.class);

        intent.putExtra("clickOutInfo", info);

        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // This single history interface instance is handed to the web client and attached to the
        // WebView last, after the configurer has applied its settings.
        final BrowserHistoryJsInterface jsClient = BrowserHistoryJsInterface.create(getViewModel());

        getBinding().webView.setWebChromeClient(
            new BrowserChromeClient(getViewModel(), pageLoader)
        );

        getBinding().webView.setWebViewClient(
            new BrowserWebViewClient(pageLoader, webViewHelper, getViewModel(), jsClient)
        );

        // Without the flag the WebView keeps its default user agent string.
        if (featureFlags.isCustomUserAgentEnabled()) {
            getBinding().webView.getSettings().setUserAgentString(userAgentProvider.getUserAgent());
        }

        final WebViewConfigurer configurer = WebViewConfigurer.create(
            getViewModel().getBrowserConfig(),
            sessionStore,
            localeProvider
        );

        configurer.attach(getBinding().webView);
        configurer.apply();

        jsClient.attach(getBinding().webView);
    }

    private void showError(@NonNull final Exception couldNotLoadError) {
        // Online, the generic error is shown with the load exception's message as debug text.
        // Offline, the network-problem title and summary are shown with "No connection" as debug
        // text.
        final LocalizedException error = NetworkUtils.isConnected()
            ? LocalizedException.builder(getString(R.string.app_generic_error))
            .debugMessage(couldNotLoadError.getMessage())
            .build()
            : LocalizedException.builder(getString(R.string.app_list_networkproblem_summary))
            .title(getString(R.string.app_list_networkproblem_title))
            .debugMessage("No connection").build();

        // retryLoad is passed as the snackbar's callback, so a retry reloads the current page
        // rather than the original URL.
        SnackbarHelper.make(getBinding().container, error, this::retryLoad)
            .show();
    }

    @Override
    protected void onBind(
        @NonNull final JmBrowserActivityBinding binding,
        @NonNull final JmBrowserViewModel viewModel
    ) {
        setupToolbar(
            binding.toolbar,
            true,
            true,
            false,
            R.drawable.ic_close_24dp
        );

        // The initial checked state mirrors whether the offer is already saved.
        binding.saveButton.setChecked(viewModel.getClickOutInfo().isSaved());
        binding.browserAction.setVisibility(featureFlags.isBrowserActionEnabled() ? View.VISIBLE : View.GONE);

        // pageLoader and clickOutDialog are built before setupWebView and the toggle subscription,
        // which both use them.
        pageLoader = WebViewState.create(binding.webView, localeProvider, viewModel);
        clickOutDialog = new ClickOutDialog(
            this,
            viewModel,
            dependencies,
            userRepository,
            userSession,
            getSupportFragmentManager(),
            featureFlags
        );

        // Toggle emissions from the save button end in onToggleClicked. The second lambda wraps
        // stream errors in a CategorizedException tagged clickout.
        clickSubscription = binding.saveButton.toggleStream()
            .v(333, TimeUnit.MILLISECONDS)
            .q(StreamUtils.toggleTransformer(viewModel, binding.saveButton))
            .i0(g.a.d0.c.a.a())
            .A0(this::onToggleClicked, error -> {
                CategorizedException.ofError(error)
                    .withCategory(ErrorCategory2.of("clickout"))
                    .getLocation();
            });

        setupWebView();

        // Load errors from the view model's loadError field are passed to showError. Failures of
        // this stream itself are tagged clickout.
        RxUtils.fromField(viewModel.loadError)
            .q(o(com.trello.rxlifecycle2.d.a.DESTROY))
            .x()
            .A0(
                this::showError,
                couldNotReceiveError -> {
                    CategorizedException.ofError(couldNotReceiveError)
                        .withCategory(ErrorCategory2.of("clickout"))
                        .getLocation();
                }
            );


        // The page loads only after both clients are set, so the first navigation already passes
        // through them.
        loadUrl(viewModel.getClickOutInfo().getUrl().toString());
    }

    @NonNull
    @Override
    protected JmBrowserViewModel createViewModel(final @Nullable Bundle instanceState) {
        // Uses the clickOutInfo field filled by checkArguments; the state factory gets this
        // activity, the click-out repository and the flags.
        final JmBrowserStateFactory factory = new JmBrowserStateFactory(
            this,
            clickOutRepository,
            featureFlags
        );

        return new JmBrowserViewModel(
            dependencies,
            factory,
            resultCache,
            clickOutTracker,
            clickOutInfo,
            featureFlags
        );
    }

    public void onToggleClicked(@NonNull final ImageToggleButton button) {
        // Passes the offer's id, saved state, title and image URL, plus the tapped button and the
        // root view, to the shared dialog.
        clickOutDialog.show(
            button,
            getViewModel().getClickOutInfo().getOfferId(),
            getViewModel().getClickOutInfo().isSaved(),
            getViewModel().getClickOutInfo().getOfferTitle(),
            getViewModel().getClickOutInfo().getOfferImageUrl(),
            getBinding().getRoot(),
            new ClickOutDialog.Listener() {
                @Override
                public void onAction(final ClickOutDialog.Action action) {
                    // ADD marks the offer saved; every other action marks it unsaved.
                    getViewModel().setSaved(action == ClickOutDialog.Action.ADD);
                }

                @Override
                public void onCancel(final ClickOutDialog.Action action) {
                    // nothing to do
                }
            });
    }

    @Override
    public void onBackPressed() {
        handleBack(NAVIGATE_BACK);
    }

    @Override
    protected void onCreate(@Nullable final Bundle instanceState) {
        // Injection comes before super.onCreate, so the injected fields are already set while the
        // base activity is created.
        MainApplication.getComponent().inject(this);

        // A RuntimeException from base creation does not propagate. It is tracked as a performance
        // event and handed to CrashHandler together with the click-out URL.
        try {
            super.onCreate(instanceState);
        } catch (RuntimeException error) {
            crashReporter.track(PerformanceEvent.builder().defaults().build());

            CrashHandler.handle(this, error, clickOutInfo.getUrl());
        }

        d.h.a.b_2.g().l(this, BundleUtils.fromLocale(localeProvider));
    }

    @Override
    protected void onDestroy() {
        try {
            // destroy is guarded so that a failure is only tagged as a browser warning, and the
            // subscription disposal and super.onDestroy still run.
            getBinding().webView.destroy();
        } catch (Exception error) {
            CategorizedException.ofWarning(error)
                .withCategory(ErrorCategory2.of("browser"))
                .getLocation();
        }

        if (clickSubscription != null) {
            clickSubscription.dispose();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Focus is cleared first, then the WebView and its JavaScript timers are paused. Android's
        // pauseTimers affects every WebView in the process, which is why onResume resumes them.
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }

        getBinding().webView.onPause();
        getBinding().webView.pauseTimers();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // resume the JavaScript timers paused in onPause
        getBinding().webView.resumeTimers();
        getBinding().webView.onResume();

        // A default performance event is tracked on every resume, after the WebView is running
        // again.
        crashReporter.track(PerformanceEvent.builder().defaults().build());
    }

    @Override
    public void onUpPressed() {
        handleBack(NAVIGATE_UP);
    }

    @Override
    protected boolean checkArguments(@Nullable final Bundle instanceState) {
        // Returns false when the extra is absent or ClickOutInfo.isValid rejects it, after
        // wrapping an IllegalStateException tagged clickout.
        clickOutInfo = getIntent().getParcelableExtra("clickOutInfo");

        if (clickOutInfo == null || !clickOutInfo.isValid()) {
            CategorizedException.ofError(new IllegalStateException("Click out information is missing or invalid."))
                .withCategory(ErrorCategory2.of("clickout"))
                .getLocation();

            return false;
        }

        return true;
    }
}
