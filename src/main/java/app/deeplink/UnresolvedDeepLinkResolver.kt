/*
 * Catches any link that reaches it. It logs the link as an unresolved-route error under the
 * deep-link category, then completes the route stream normally without emitting a route.
 */
package app.deeplink

import core.ActivityRef
import android.net.Uri
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.DeepLinkData
import app.errors2.HtgErrorUtils
import io.reactivex.subjects.Subject
import app.tracking.Tracker

class UnresolvedDeepLinkResolver(tracker: Tracker) : AbstractDeepLinkResolver(tracker) {
    override suspend fun handle(
        activityRef: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        routeStream: Subject<Any>
    ) {
        super.handle(activityRef, uri, deepLinkData, routeStream)
        HtgErrorUtils.logThrowable(
            IllegalArgumentException("Unresolved route: $uri"),
            AppErrorCategory.deeplink
        )
        // Never forwards, so any resolver set after this one is never reached.
        end(routeStream)
    }
}
