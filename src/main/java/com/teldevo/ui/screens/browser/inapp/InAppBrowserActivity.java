/*
 * Opens a click-out page in a WebView and adds refresh, share, open-externally and favorite
 * actions around it. shouldCreate reads the ClickOutInfo and the simpleMode flag from the intent
 * and refuses creation when the info is missing or invalid; createViewModel passes that info to
 * the view model. bindViewModel stops early if the view model has no page URI, otherwise builds
 * the favorite toggler and the WebViewState bridge, wires pull-to-refresh, the favorite button,
 * the web clients and the error stream, and loads the page last. Simple mode hides the favorite
 * button and the share menu item.
 */
package com.teldevo.ui.screens.browser.inapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;

import com.teldevo.MainApplication;
import com.teldevo.R;
import app.ui4.BaseActivity2;
import com.teldevo.shared.common.model.ClickOutInfo;
import com.teldevo.core.helpers.CrashHandler;
import com.teldevo.core.helpers.FavoriteToggleGuard;
import com.teldevo.core.helpers.FavoriteToggler;
import com.teldevo.core.helpers.web.WebFeatureHandler;
import com.teldevo.core.web.client.WebViewDependencies;
import com.teldevo.core.web.client.state.WebViewState;
import com.teldevo.data.user.SavedSearches;
import com.teldevo.data.user.ViewedOffersHistory;
import app.di.UserSession;
import com.teldevo.databinding.InAppBrowserBinding;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.errors.exceptions.LocalizedException;
import com.teldevo.performance.PerformanceEventBuilder;
import com.teldevo.performance.PerformanceTracker;
import com.teldevo.reporting.category.ErrorCategory;
import com.teldevo.rx.RxUtils;
import com.teldevo.search.service.SearchService;
import com.teldevo.services.LocalConfig;
import com.teldevo.services.RemoteConfig;
import com.teldevo.services.tracking.EventTracker;
import com.teldevo.services.tracking.ScreenTracker;
import com.teldevo.ui.screens.browser.components.BrowserJsProvider;
import com.teldevo.ui.screens.browser.inapp.clients.InAppWebChromeClient;
import com.teldevo.ui.screens.browser.inapp.clients.InAppWebViewClient;
import com.teldevo.ui.views.ImageToggleButton;
import com.teldevo.ui.views.SnackbarHelper;
import app.util2.NetworkUtils;
import com.teldevo.utils.SettingsUtils;

import java.util.concurrent.TimeUnit;

public class InAppBrowserActivity extends BaseActivity2<InAppBrowserBinding, InAppBrowserViewModel> {
    WebFeatureHandler webFeatureHandler;
    RemoteConfig appFeatures;
    /**
     * Holds a ScreenTracker despite its name; setupWebView passes it to BrowserJsProvider.create.
     */
    ScreenTracker jsProvider;
    /**
     * Holds a LocalConfig despite its name; createViewModel hands it to the view model.
     */
    LocalConfig eventTracker;
    /**
     * A PerformanceTracker: a browser performance event is tracked on every resume and when
     * creation throws.
     */
    PerformanceTracker crashReporter;
    UserSession userSession;
    SavedSearches userStore;
    EventTracker tracker;
    SearchService favoriteStore;
    ViewedOffersHistory userPrefs;
    private FavoriteToggler favoriteToggler;

    /**
     * Built in bindViewModel and shared by both WebView clients; canGoBackInWebView also asks it
     * whether going back is allowed.
     */
    private WebViewState bridge;
    private ClickOutInfo clickOutInfo;
    /**
     * True only for intents built by createSimpleIntent; defaults to false.
     */
    private boolean simpleMode;
    /**
     * Stays null when bindViewModel returns early, hence the null check in onDestroy.
     */
    private io.reactivex.disposables.a toggleSubscription;

    @Override
    protected void bindViewModel(@NonNull InAppBrowserBinding binding, @NonNull InAppBrowserViewModel viewModel) {
        // Without a page URI the screen finishes before the toggler, bridge or subscription are
        // created.
        if (viewModel.getPageUri() == null || TextUtils.isEmpty(viewModel.getPageUri().toString())) {
            CategorizedException.ofError(new IllegalArgumentException("The ViewModel has no valid Uri to load. Continuing with the procedure is pointless")).withCategory(ErrorCategory.of("clickout")).getLocation();
            finish();
            return;
        }
        favoriteToggler = new FavoriteToggler(this, viewModel, navigator, userStore, userSession, getSupportFragmentManager(), appFeatures);
        // The bridge must exist before setupWebView, because both clients receive it.
        bridge = WebViewState.forInAppBrowser(binding.webView, viewModel, binding.progressBar, appFeatures);
        apply(binding.toolbar, true, true, false, R.drawable.ic_close_white_24dp);
        binding.swipeRefresh.setOnRefreshListener(this::pullToRefresh);
        // Reports the WebView as scrolled whenever scrollY is above 0, so a pull only refreshes
        // when the page is at its top; at scrollY 250 the gesture is left to the page.
        binding.swipeRefresh.setOnChildScrollUpCallback((parent, child) -> binding.webView.getScrollY() > 0);
        binding.swipeRefresh.setColorSchemeResources(R.color.primary_light, R.color.primary_normal, R.color.primary_dark, R.color.secondary_light, R.color.secondary_normal, R.color.secondary_dark);
        binding.favoriteButton.setChecked(viewModel.getOffer().isFavorite());
        // Shown only when simple mode is off and the favorite feature is enabled.
        binding.favoriteButton.setVisibility(simpleMode == false  && appFeatures.isFavoriteButtonEnabled() ? View.VISIBLE : View.GONE);
        // Each toggle that passes the chain, including FavoriteToggleGuard for this view model and
        // button, reaches onFavoriteToggle; the subscription is kept so onDestroy can dispose it.
        toggleSubscription = binding.favoriteButton.checkedChanges()
                .v(333, TimeUnit.MILLISECONDS)
                .q(FavoriteToggleGuard.create(viewModel, binding.favoriteButton))
                .i0(g.a.d0.c.a.a())
                .A0(toggle -> this.onFavoriteToggle(binding, toggle), error -> CategorizedException.ofError(error).withCategory(ErrorCategory.of("clickout")).getLocation());
        setupWebView();
        // View model errors are shown through showLoadError until the DESTROY lifecycle event.
        RxUtils.toObservable(viewModel.errors)
                .q(bindUntilEvent(com.trello.rxlifecycle2.d.a.DESTROY))
                .x()
                .A0(this::showLoadError, error -> CategorizedException.ofError(error).withCategory(ErrorCategory.of("clickout")).getLocation());
        loadUrl(viewModel.getPageUri().toString());
    }

    @Override
    @NonNull
    protected InAppBrowserViewModel createViewModel(@Nullable Bundle extras) {
        WebViewDependencies browserDependencies = new WebViewDependencies(
                this,
                webFeatureHandler,
                appFeatures
        );
        // clickOutInfo here is the value read in shouldCreate.
        return new InAppBrowserViewModel(
                navigator,
                browserDependencies,
                eventTracker,
                this.settings,
                favoriteStore,
                this.clickOutInfo
        );
    }

    @Override
    public void onBackPressed() {
        // Going back in the page is tried only if both the bridge and the WebView allow it;
        // otherwise the screen closes.
        if (canGoBackInWebView()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        MainApplication.requireAppComponent().inject(this);
        try {
            super.onCreate(savedInstanceState);
        } catch (RuntimeException error) {
            // A failed creation tracks a browser performance event, then hands the error and the
            // click-out URI to CrashHandler.
            crashReporter.track(PerformanceEventBuilder.create().forBrowser().build());
            CrashHandler.handle(this, error, this.clickOutInfo.getUri());
        }

        d.h.a.b_2.g().l(
                this,
                SettingsUtils.resolve(this.settings)
        );
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.in_app_browser_activity, menu);
        // Makes the menu items' icons show; the MenuBuilder cast is why the RestrictedApi
        // suppression is needed.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // Share is hidden in simple mode or when the share feature is off.
        if(simpleMode || appFeatures.isShareEnabled() == false) {
            menu.findItem(R.id.menu_share).setVisible(false);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        try {
            // A failing destroy is caught, so the subscription is still disposed and
            // super.onDestroy still runs.
            getBinding().webView.destroy();
        } catch (Exception e) {
            CategorizedException.ofWarning(e).withCategory(ErrorCategory.of("browser")).getLocation();
        }
        if(toggleSubscription != null) {
            toggleSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Refresh, open-in-browser and share are consumed here; any other item falls through to
        // the base class.
        if (id == R.id.menu_refresh) {
            reloadPage("menu");
            return true;
        }
        if (id == R.id.menu_open_in_browser) {
            getViewModel().openInExternalBrowser();
            return true;
        }
        if (id == R.id.menu_share) {
            getViewModel().share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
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
        getBinding().webView.resumeTimers();
        getBinding().webView.onResume();

        // A browser performance event is tracked on every resume, not only the first.
        crashReporter.track(PerformanceEventBuilder.create().forBrowser().build());
    }

    private boolean canGoBackInWebView() {
        return this.bridge.canGoBack() && getBinding().webView.canGoBack();
    }

    private void reloadPage(@NonNull String source) {
        // The source label ("menu" or "pull") is tracked before the reload starts.
        getViewModel().trackReload(source);
        reloadCurrentUrl();
    }

    private void reloadWebView() {
        getBinding().webView.reload();
    }

    private void reloadCurrentUrl() {
        // Reloads by running window.location.reload(true) in the page through loadUrl, whereas the
        // error snackbar's delayed retry calls WebView.reload.
        loadUrl("javascript:window.location.reload(true)");
    }

    private void reloadAfterDelay(View rootView) {
        // One second (1000 ms) after the snackbar action fires, the WebView reloads.
        rootView.postDelayed((Runnable) this::reloadWebView, 1000);
    }

    private void loadUrl(@NonNull String url) {
        getBinding().webView.loadUrl(url);
    }

    /**
     * Binds the favorite toggle to the offer shown in the browser.
     * @param toggle the toggle button altered on user interaction
     * @param rootView the root view of the screen
     */
    private void bindFavoriteToggle(@NonNull ImageToggleButton toggle, @NonNull View rootView) {
        // Called for every toggle the stream delivers; passes the offer's id, favorite state,
        // search params and tracking info, and on success tells the view model whether the
        // favorite was added (ADD gives true, any other action false).
        favoriteToggler.bind(toggle, getViewModel().getOffer().getOfferId(), getViewModel().getOffer().isFavorite(), getViewModel().getOffer().getSearchParams(), getViewModel().getOffer().getTrackingInfo(), rootView, new FavoriteToggler.Listener() {
            @Override
            public void onSuccess(FavoriteToggler.Action type) {
                InAppBrowserActivity.this.getViewModel().onFavoriteChanged(type == FavoriteToggler.Action.ADD);
            }

            @Override
            public void onFailure(FavoriteToggler.Action type) {

            }

        });
    }

    private void onFavoriteToggle(InAppBrowserBinding binding, @NonNull ImageToggleButton toggle) throws Exception{
        bindFavoriteToggle(toggle, binding.getRoot());
    }

    private void pullToRefresh() {
        reloadPage("pull");
    }

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull ClickOutInfo clickOutInfo) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra("clickOutInfo", clickOutInfo);
        return intent;
    }

    @NonNull
    public static Intent createSimpleIntent(@NonNull Context context, @NonNull ClickOutInfo clickOutInfo) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra("clickOutInfo", clickOutInfo);
        intent.putExtra("simpleMode", true);
        return intent;
    }

    @Override
    protected boolean shouldCreate(@Nullable Bundle bundle) {
        // simpleMode is read before validation; an absent or invalid ClickOutInfo is wrapped as a
        // "clickout" error and makes this return false.
        this.clickOutInfo = getIntent().getParcelableExtra("clickOutInfo");
        simpleMode = getIntent().getBooleanExtra("simpleMode", false);
        if (clickOutInfo == null || !clickOutInfo.isValid()) {
            CategorizedException.ofError(new IllegalStateException("Click out information is missing or invalid.")).withCategory(ErrorCategory.of("clickout")).getLocation();
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.in_app_browser_activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Both clients share the bridge, binding and view model; the page client also gets the
        // event tracker.
        getBinding().webView.setWebChromeClient(new InAppWebChromeClient(bridge, getBinding(), getViewModel()));
        getBinding().webView.setWebViewClient(new InAppWebViewClient(bridge, getBinding(), getViewModel(), tracker));

        // The provider is attached to the WebView before register is called on it.
        BrowserJsProvider jsProvider = BrowserJsProvider.create(getViewModel().getJsParams(), this.jsProvider, this.settings);
        jsProvider.attachTo(getBinding().webView);
        jsProvider.register();
    }

    private void showLoadError(@NonNull Exception error) {
        // Connectivity decides the message: online, the generic error with the exception's
        // message; offline, the network problem title and summary with "No connection".
        LocalizedException localizedError = NetworkUtils.isConnected()
                ? LocalizedException.builder(getString(R.string.app_generic_error)).details(error.getMessage()).build()
                : LocalizedException.builder(getString(R.string.app_list_networkproblem_summary)).title(getString(R.string.app_list_networkproblem_title)).details("No connection").build();
        SnackbarHelper.create(getBinding().coordinator, localizedError, this::reloadAfterDelay).show();
    }
}
