/*
 * Shows a BrowserLink in a WebView under a toolbar, with the link's URI and headers taken from the
 * launching intent. createViewModel relies on the fields that shouldCreate reads from the intent
 * extras. bindViewModel then configures the WebView, syncs cookies, watches the view model's load
 * error and loads the link. Back and up presses may step back inside the WebView instead of
 * leaving the screen. The WebView's lifecycle is forwarded on pause, resume and destroy.
 */
package com.teldevo.ui.screens.browser.basic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.args.UriArgs
import app.browser.BrowserViewModel
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.browser.components.BrowserHistoryJsInterface
import com.teldevo.ui.screens.browser.components.WebViewConfigurator
import com.teldevo.ui.views.ErrorSnackbar
import app.config.AdminSettings
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.databinding.AppBarWebBinding
import app.debugutil.FeatureFlag
import app.di.AppConfig
import app.di.PowerUserCookies
import app.di.UserSession
import app.errors2.HtgErrorUtils
import fragmentviewmodel.LocaleResolver
import javax.inject.Inject
import app.lifecycle.LocaleSupport
import app.messaging.BindingObservables
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.resources2.LayoutIds
import app.state.UserAgent
import app.ui4.BaseActivity2
import app.util2.NetworkUtils
import app.browser.BrowserLink
import webbrowser.BrowserWebViewClient
import app.webview2.OpenUrlChromeClient

class BasicBrowserActivity : BaseActivity2<AppBarWebBinding, BrowserViewModel>() {

    @Inject
    lateinit var powerUser: PowerUserCookies

    @Inject
    lateinit var remoteConfig: DataLoader

    @Inject
    lateinit var appSettings: UserSession

    @Inject
    lateinit var userAgent: UserAgent

    @Inject
    lateinit var openCustomTabRouteFactory: UriArgs

    @Inject
    lateinit var adminServerSettings: AdminSettings

    @Inject
    @Suppress("UnusedPrivateProperty")
    lateinit var sessionStore: AppConfig

    private lateinit var browserLink: BrowserLink
    private lateinit var trackingScreen: TrackingScreen

    /**
     * Returns false when the intent has no browser link. A missing tracking extra, or one that is
     * not a TrackingScreen, falls back to HTG_BROWSER instead.
     */
    override fun shouldCreate(savedInstanceState: Bundle?): Boolean {
        browserLink = intent.getParcelableExtra(EXTRA_BROWSER_LINK) ?: return false
        trackingScreen =
            (intent.getSerializableExtra(EXTRA_TRACKING_SCREEN) as? TrackingScreen)
                ?: TrackingScreen.HTG_BROWSER
        return true
    }

    override fun getLayoutId(): Int {
        return LayoutIds.basic_browser_activity
    }

    override fun bindViewModel(binding: AppBarWebBinding, viewModel: BrowserViewModel) {
        val toolbar = binding.toolbar
        apply(toolbar, true, true, false, DrawableRes2.ic_close_24dp)

        setupWebView()

        // distinctUntilChanged stops the same error value, emitted twice in a row, from showing a
        // second snackbar. Failures in the stream itself are only logged.
        BindingObservables.fromField(viewModel.loadError)
            .compose(viewModel.untilDestroy())
            .distinctUntilChanged()
            .subscribe({ showError(it) }, { e -> HtgErrorUtils.logThrowable(e, AppErrorCategory.browser) })

        // This runs after setupWebView, so the clients, the user agent and the synced cookies are
        // in place for the first request.
        loadBrowserLink(viewModel.browserLink)
    }

    override fun createViewModel(savedInstanceState: Bundle?): BrowserViewModel {
        return BrowserViewModel(tracker, browserLink, trackingScreen)
    }

    override fun onUpPressed() {
        handleBackNavigation(BackAction.UP_BUTTON)
    }

    override fun onBackPressed() {
        handleBackNavigation(BackAction.BACK_BUTTON)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleSupport.getInstance().setLocale(this, LocaleResolver.resolveLocale(trackingHelper))
    }

    override fun onDestroy() {
        // A failure while destroying the WebView is logged, not rethrown, so super.onDestroy still
        // runs.
        try {
            binding.wvBrowser.destroy()
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.browser)
        }
        super.onDestroy()
    }

    override fun onPause() {
        currentFocus?.clearFocus()
        binding.wvBrowser.onPause()
        // pauseTimers applies to every WebView in the process, not just this one. resumeTimers in
        // onResume undoes it.
        binding.wvBrowser.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.wvBrowser.resumeTimers()
        binding.wvBrowser.onResume()
    }

    /**
     * The WebView steps back only when all three hold: the JmWebModalOverride flag is on, the view
     * model reports an active modal, and the WebView has history. For example, with the flag off,
     * BACK_BUTTON always reaches super.onBackPressed and UP_BUTTON reaches super.onUpPressed.
     */
    private fun handleBackNavigation(action: BackAction) {
        if (remoteConfig.isConfigEnabled(FeatureFlag.JmWebModalOverride)
            && viewModel.hasActiveModal.get()
            && canWebViewGoBack()
        ) {
            binding.wvBrowser.goBack()
        } else if (action == BackAction.BACK_BUTTON) {
            super.onBackPressed()
        } else {
            super.onUpPressed()
        }
    }

    private fun canWebViewGoBack(): Boolean {
        return binding.wvBrowser.canGoBack()
    }

    private fun loadBrowserLink(browserLink: BrowserLink) {
        binding.wvBrowser.loadUrl(browserLink.uri.toString(), browserLink.headers)
    }

    @Suppress("LongMethod")
    private fun setupWebView() {
        val browserHistoryJsInterface = BrowserHistoryJsInterface.create(viewModel)

        binding.wvBrowser.webChromeClient = OpenUrlChromeClient(openCustomTabRouteFactory)
        binding.wvBrowser.webViewClient = BrowserWebViewClient(
            adminServerSettings,
            viewModel,
            browserHistoryJsInterface,
        )

        // Without the HtgBrowserUserAgent flag, the WebView keeps its default user agent string.
        if (remoteConfig.isConfigEnabled(FeatureFlag.HtgBrowserUserAgent)) {
            binding.wvBrowser.settings.userAgentString = userAgent.buildUserAgent()
        }

        val webViewConfigurator = WebViewConfigurator(viewModel, powerUser, trackingHelper)
        webViewConfigurator.configure(binding.wvBrowser)
        webViewConfigurator.syncCookies()

        browserHistoryJsInterface.attachToWebView(binding.wvBrowser)
    }

    private fun showError(throwable: Throwable?) {
        // The text is chosen by connectivity at display time, not by the throwable's type. Online
        // shows the generic error with the throwable's message, which is null if there is none.
        // Offline shows the network-problem summary.
        val exception = if (NetworkUtils.isConnected()) {
            LocalizedException.builder(getString(StringResourceIds.app_generic_error))
                .message(throwable?.message)
                .build()
        } else {
            LocalizedException.builder(getString(StringResourceIds.app_list_networkproblem_summary))
                .message("No connection")
                .build()
        }
        val snackbar = ErrorSnackbar.make(
            binding.coordinator,
            exception,
            View.OnClickListener { v ->
                v.postDelayed({ binding.wvBrowser.reload() }, 1000)
            },
        )
        snackbar.show()
    }

    enum class BackAction {
        BACK_BUTTON,
        UP_BUTTON,
    }

    companion object {
        private const val EXTRA_BROWSER_LINK = "browserLink"
        private const val EXTRA_TRACKING_SCREEN = "trackingScreen"

        /**
         * Uses the same extra keys that shouldCreate reads, so the two must stay in step.
         */
        fun createIntent(context: Context, browserLink: BrowserLink, screen: TrackingScreen): Intent {
            return Intent(context, BasicBrowserActivity::class.java).apply {
                putExtra(EXTRA_BROWSER_LINK, browserLink)
                putExtra(EXTRA_TRACKING_SCREEN, screen)
            }
        }
    }
}
