/*
 * Looks up https deep links that arrive without data by asking the API for their DeepLinkData,
 * then hands the link and the fetched data to the next resolver through passToNext. Links with any
 * other scheme, and links that already carry data, pass on untouched. If the call or the await
 * throws, the error is reported and the chain ends with an IllegalArgumentException that wraps the
 * cause.
 */
package app.deeplink

import android.net.Uri
import core.ActivityRef
import app.errors2.ErrorReporter
import app.network.ApiService
import app.tracking.Tracker
import com.teldevo.shared.common.model.DeepLinkData
import io.reactivex.subjects.Subject
import kotlinx.coroutines.rx2.await

class MainApiDeepLinkResolver(
    tracker: Tracker,
    private val mainApi: ApiService,
) : AbstractDeepLinkResolver(tracker) {

    override suspend fun handle(
        activity: ActivityRef,
        uri: Uri,
        data: DeepLinkData?,
        subject: Subject<Any>,
    ) {
        super.handle(activity, uri, data, subject)

        // A null scheme never equals "https", so links with no scheme also pass on without a
        // lookup.
        if (!uri.scheme.equals("https", ignoreCase = true) || data != null) {
            passToNext(activity, uri, data, subject)
            return
        }

        try {
            val dataObservable = mainApi.resolveDeepLink(uri.toString())
            val resolvedData = dataObservable.await()
            passToNext(activity, uri, resolvedData, subject)
        } catch (t: Throwable) {
            // A failed lookup is not passed on: reportResolveError ends the chain for this link.
            reportResolveError(t, uri, subject)
        }
    }

    private fun reportResolveError(
        error: Throwable,
        uri: Uri,
        subject: Subject<Any>,
    ) {
        ErrorReporter.report(error)

        val message = "Resolve API failed to process the specified deep link. Reference: $uri"
        val throwable = IllegalArgumentException(message, error)
        end(subject, throwable)
    }
}
