/*
 * Shows an HTML string passed in the intent inside a WebView and reports load failures in a
 * snackbar with a retry action. bindViewModel sets up the toolbar, installs the web clients and
 * request observer that all report to the view model, subscribes to the view model's loadError
 * field until destroy, and only then loads the HTML. Because the clients must be in place before
 * the first load, setupWebViewClients has to run before loadHtmlContent. The lifecycle callbacks
 * pause, resume and destroy the WebView along with the activity.
 */
package com.teldevo.ui.screens.htmlcontent

import app.config.AdminSettings
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.compose.runtime.internal.StabilityInferred
import app.ui4.BaseActivity2
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.ui.screens.browser.components.WebViewConfigurator
import com.teldevo.ui.views.ErrorSnackbar
import app.databinding.HtmlContentBinding
import app.errors2.logThrowable
import app.debugutil.FeatureFlag
import javax.inject.Inject
import fragmentviewmodel.LocaleResolver
import app.resources2.LayoutIds
import com.trello.rxlifecycle2.android.ActivityEvent
import app.lifecycle.LocaleSupport
import app.util2.NetworkUtils
import app.messaging.BindingObservables
import app.di.PowerUserCookies
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.args.UriArgs
import app.state.UserAgent
import app.webview3.HtmlWebViewClient
import app.webview3.HttpRequestObserver
import app.webview3.ProgressWebChromeClient

@StabilityInferred(parameters = 0)
class HtmlContentActivity : BaseActivity2<HtmlContentBinding, HtmlContentViewModel>() {

    @Inject
    lateinit var remoteConfig: DataLoader

    @Inject
    lateinit var userAgent: UserAgent

    @Inject
    lateinit var openCustomTabRouteFactory: UriArgs

    @Inject
    lateinit var adminServerSettings: AdminSettings

    @Inject
    lateinit var powerUser: PowerUserCookies

    override fun getLayoutId(): Int {
        return LayoutIds.html_content_activity
    }

    override fun bindViewModel(binding: HtmlContentBinding, viewModel: HtmlContentViewModel) {
        setupToolbarWithIcon(binding.toolbar, true, true, false, ContextCompat.getDrawable(this, DrawableRes2.ic_close_24dp))

        setupWebViewClients()
        // distinctUntilChanged drops a repeat of the same exception object, so setting the same
        // error again shows no second snackbar; a failure in the stream itself goes to
        // logLoadError instead of reaching the error handler.
        BindingObservables.fromField(viewModel.loadError)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .distinctUntilChanged()
            .subscribe(::onHtmlLoadError, ::logLoadError)

        // Loading comes last so that callbacks from the first page load already reach the view
        // model.
        loadHtmlContent()
    }

    override fun createViewModel(savedInstanceState: Bundle?): HtmlContentViewModel {
        return HtmlContentViewModel(tracker)
    }

    override fun onBackPressed() {
        // Back first walks the WebView's own history; only when there is none does it set
        // RESULT_OK and let the base class finish the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            setResult(RESULT_OK)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is applied after super.onCreate, using the locale resolved from
        // trackingHelper.
        LocaleSupport.getInstance().setLocale(this, LocaleResolver.resolveLocale(trackingHelper))
    }

    override fun onDestroy() {
        // Destroying the WebView is wrapped so that a failure is only logged and super.onDestroy
        // still runs.
        try {
            binding.webView.destroy()
        } catch (exception: Exception) {
            logThrowable(exception, AppErrorCategory.unspecified)
        }
        super.onDestroy()
    }

    override fun onPause() {
        val focus = currentFocus
        focus?.clearFocus()
        binding.webView.onPause()
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not just this one. onResume calls resumeTimers to undo it.
        binding.webView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resumeTimers()
        binding.webView.onResume()
    }

    private fun loadHtmlContent() {
        // A missing html extra loads an empty page. A missing charset is passed on as null.
        // marketUrl is the base URL, so relative links in the HTML resolve against it. The history
        // URL is null.
        val html = intent.getStringExtra(EXTRA_HTML) ?: ""
        val charset = intent.getStringExtra(EXTRA_CHARSET)
        binding.webView.loadDataWithBaseURL(trackingHelper.marketUrl, html, "text/html", charset, null)
    }

    private fun onHtmlLoadError(exception: Exception) {
        showLoadError(exception)
    }

    private fun logLoadError(e: Throwable) {
        logThrowable(e, AppErrorCategory.unspecified)
    }

    private fun setupWebViewClients() {
        val observer = HttpRequestObserver.create(viewModel)
        binding.webView.webChromeClient = ProgressWebChromeClient(viewModel, openCustomTabRouteFactory)
        binding.webView.webViewClient = HtmlWebViewClient(viewModel, observer, adminServerSettings)
        // The custom user agent is set only while the remote flag is on; otherwise the WebView
        // keeps its default.
        if (remoteConfig.isConfigEnabled(FeatureFlag.HtgBrowserUserAgent)) {
            binding.webView.settings.userAgentString = userAgent.buildUserAgent()
        }
        val webViewConfigurator = WebViewConfigurator(viewModel, powerUser, trackingHelper)

        // The configurator prepares the WebView before cookies are synced, and the observer is
        // attached last to the fully configured view.
        webViewConfigurator.configure(binding.webView)
        webViewConfigurator.syncCookies()

        observer.attach(binding.webView)
    }

    private fun showLoadError(e: Exception) {
        val error: LocalizedException
        // Connectivity picks the message: online shows the generic error with the exception text
        // as debug detail, offline shows the network problem summary.
        if (NetworkUtils.isConnected()) {
            error = LocalizedException.builder(getString(StringResourceIds.app_generic_error)).message(e.message).build()
        } else {
            error = LocalizedException.builder(getString(StringResourceIds.app_list_networkproblem_summary))
                .message("No connection")
                .build()
        }
        // The retry lambda receives the snackbar's clicked view, which onRetryClick uses to post
        // the delayed reload.
        ErrorSnackbar.make(binding.coordinatorLayout, error) { v -> onRetryClick(v) }.show()
    }

    private fun onRetryClick(v: View) {
        // Reload the page one second after retry is pressed
        v.postDelayed({ reloadWebView() }, 1000L)
    }

    private fun reloadWebView() {
        binding.webView.reload()
    }

    companion object {

        internal const val EXTRA_HTML: String = "html"

        internal const val EXTRA_CHARSET: String = "charset"

        /**
         * The assignment to flags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK, which
         * also lets the activity be started from a non-activity context.
         */
        fun createIntent(context: Context, htmlContent: String, charset: String): Intent {
            val intent = Intent(context, HtmlContentActivity::class.java)
            intent.putExtra(EXTRA_HTML, htmlContent)
            intent.putExtra(EXTRA_CHARSET, charset)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
