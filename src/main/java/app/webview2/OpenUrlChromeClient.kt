/*
 * Handles web pages that ask for a new window: a temporary WebView is handed back to the
 * requesting page, and the first URL it tries to load is sent through the injected UriArgs route
 * factory instead of being shown.
 */
package app.webview2

import android.graphics.Bitmap
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.teldevo.logging.AppErrorCategory
import app.errors2.HtgErrorUtils
import app.args.UriArgs as OpenUrlNavigation
import util.findActivity

open class OpenUrlChromeClient(
    private val openCustomTabRouteFactory: OpenUrlNavigation,
) : WebChromeClient() {

    /**
     * Returns a 50×50 ARGB_8888 bitmap rather than null as the poster for videos.
     */
    override fun getDefaultVideoPoster(): Bitmap? = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        // Adding window to the view which handles the click like regular url
        val newWindow = WebView(view.context)
        newWindow.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val activity = view.context.findActivity()
                if (activity is FragmentActivity) {
                    // The temporary window is destroyed once the route is started; it never
                    // displays the page.
                    openCustomTabRouteFactory.create(OpenUrlNavigation.Args(url)).startFromActivity(activity)
                    view.destroy()
                } else {
                    HtgErrorUtils.logThrowable(
                        IllegalArgumentException("View is created with non activity context: $activity"),
                        AppErrorCategory.browser,
                    )
                }
                // True in both branches, so the temporary WebView never loads the URL itself.
                return true
            }
        }

        (resultMsg.obj as WebView.WebViewTransport).webView = newWindow
        resultMsg.sendToTarget()

        return true
    }
}
