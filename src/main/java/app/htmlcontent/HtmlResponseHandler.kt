/*
 * Implements HtmlErrorHandler by pushing each response into an RxJava PublishSubject that is
 * subscribed once, at construction. The subscription throttles the stream and opens
 * HtmlContentActivity with the response body. Errors on the stream are logged under the
 * webservices category.
 */
package app.htmlcontent

import app.errors.HtmlErrorHandler
import app.errors2.HtgErrorUtils
import com.teldevo.MainApplication
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.webservices.HtmlResponseException
import com.teldevo.ui.screens.htmlcontent.HtmlContentActivity
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class HtmlResponseHandler : HtmlErrorHandler {

    /**
     * A PublishSubject replays nothing, and the subscription is made in init, so every response
     * after construction reaches the throttle.
     */
    private val htmlSubject = PublishSubject.create<HtmlResponseException>()

    init {
        htmlSubject
            // after a response is handled, further ones are ignored for two seconds
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .subscribe({ responseException -> handleResponse(responseException) }, { handleError(it) })
    }

    private fun handleResponse(responseException: HtmlResponseException) {
        responseException.let { openHtmlActivity(it.body, it.url) }
    }

    private fun handleError(e: Throwable) {
        HtgErrorUtils.logThrowable(e, AppErrorCategory.webservices)
    }

    override fun onHtmlResponse(ex: HtmlResponseException) {
        htmlSubject.onNext(ex)
    }

    private fun openHtmlActivity(body: String, encoding: String) {
        MainApplication.requireInstance().let {
            // Nothing opens when there is no current activity. It also does not open when
            // HtmlContentActivity is already in front, so no second copy is stacked on it.
            if (it.hasCurrentActivity() && HtmlContentActivity::class.java != it.currentActivityClass) {
                it.startActivity(HtmlContentActivity.createIntent(it, body, encoding))
            }
        }
    }
}
