/*
 * Base WebViewClient that records and logs load failures of the main frame, and answers HTTP
 * authentication with configured basic-auth credentials. Links with a non-network scheme are
 * handed to other apps through an ACTION_VIEW intent. The protected failingUrl field is shared
 * with subclasses and follows page order: onPageStarted clears it, and a later main-frame or SSL
 * error sets it. A subclass reading it after a load therefore sees only the failure of the current
 * page.
 */
package app.webview2;

import app.config.AdminSettings;
import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

import timber.log.Timber;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldevo.logging.AppErrorCategory;

import java.net.ConnectException;

public abstract class ErrorAwareWebViewClient extends WebViewClient {
    /**
     * Source of the basic-auth username and password offered when a server requests HTTP
     * authentication.
     */
    private final AdminSettings credentials;

    /**
     * URL of the last main-frame failure since the most recent page start, or null when the
     * current page has not failed.
     */
    protected String failingUrl;

    public ErrorAwareWebViewClient(@NonNull AdminSettings credentials) {
        this.credentials = credentials;
        this.failingUrl = null;
    }

    /**
     * Subresource errors such as a failed image are ignored, so failingUrl reflects the page
     * itself. Main-frame errors are logged as a ConnectException whose message carries the code,
     * the description and the URL.
     */
    private void reportError(int errorCode, @NonNull String description, @Nullable String failingUrl, boolean isForMainFrame) {
        if (isForMainFrame) {
            this.failingUrl = failingUrl;
            HtgErrorUtils.logThrowable(
                    new ConnectException("Failed to load the requested URL." +
                            " Error: " +
                            errorCode +
                            " - " +
                            description +
                            "; Failing url: " +
                            failingUrl
                    ),
                    AppErrorCategory.INSTANCE.getBrowser(),
                    null,
                    Severity.ERROR
            );

        }
    }

    /**
     * Returns false for network URLs so the WebView loads them itself. Any other scheme, such as
     * mailto or tel, is sent to other apps, and true is returned so the WebView does not load it.
     * isForMainFrame is only logged.
     */
    private boolean handleUrlLoading(Context context, String url, boolean isForMainFrame) {
        Timber.d("handleUrlLoadingOverride - url: %s; isForMainFrame: %s.", url, isForMainFrame);

        if (URLUtil.isNetworkUrl(url)) {
            return false;
        }

        // Otherwise allow other apps to handle the link
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException activityNotFoundException) {
            // When no app can handle the intent, the exception is logged and swallowed, and the
            // URL still counts as handled.
            HtgErrorUtils.logThrowable(
                    activityNotFoundException,
                    AppErrorCategory.INSTANCE.getBrowser(),
                    null,
                    Severity.ERROR
            );
        }

        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // After (re)loading a new url, reset the failing url
        this.failingUrl = null;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // A request without a URL is reported with the literal text "null" so the log message can
        // still be built.
        String failingUrl = (request.getUrl() != null) ? request.getUrl().toString() : "null";
        reportError(error.getErrorCode(), error.getDescription().toString(), failingUrl, request.isForMainFrame());
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // When credentials are configured, the handler proceeds with them before the superclass
        // call runs.
        if (credentials.isConfigured()) {
            handler.proceed(credentials.getBasicAuthUsername(), credentials.getBasicAuthPassword());
        }

        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        // HTTP error statuses are only written to the debug log; they neither set failingUrl nor
        // go through reportError.
        if ((request.getUrl() != null) && (errorResponse != null)) {
            Timber.d(
                    "onReceivedHttpError - responseCode: %d; description: %s; failingUrl: %s.",
                    errorResponse.getStatusCode(),
                    errorResponse.getReasonPhrase(),
                    request.getUrl().toString()
            );
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);

        if (error != null) {
            // Reported as a main-frame error with the primary SSL error as its code, so any SSL
            // failure with a non-null error sets failingUrl.
            reportError(error.getPrimaryError(), "Received an SSL error.", error.getUrl(), true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Passes the view's context so that links with a non-network scheme can start another
        // activity.
        return handleUrlLoading(view.getContext(), request.getUrl().toString(), request.isForMainFrame());
    }

}
