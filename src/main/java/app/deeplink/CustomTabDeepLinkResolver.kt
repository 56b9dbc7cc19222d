/*
 * Opens web links in a browser by emitting an OpenBrowserAction and completing the route stream;
 * other links go to the next resolver. The case-insensitive prefix test matches both http and
 * https. A link with no scheme yields null, fails the check and is forwarded.
 */
package app.deeplink

import core.ActivityRef
import android.net.Uri
import app.browser2.OpenBrowserAction
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject
import app.browser.BrowserLink
import app.args.UriArgs
import app.tracking.Tracker

class CustomTabDeepLinkResolver(
    tracker: Tracker,
    private val openCustomTabRouteFactory: UriArgs
) : AbstractDeepLinkResolver(tracker) {
    override suspend fun handle(
        activityRef: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        routeStream: Subject<Any>
    ) {
        super.handle(activityRef, uri, deepLinkData, routeStream)

        // Links are treated as external ones only if the scheme is HTTP; other schemes go to the
        // next resolver.
        if (uri.scheme?.startsWith("http", ignoreCase = true) == true) {
            if (isTrackingEnabled) {
                tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                    .withCategoryActionLabel(
                        "deeplink_invocation",
                        "deeplink_unknown",
                        uri.toString()
                    )
                    .send()
            }
            // The link is passed unchanged with an empty extra map, attributed to the deep-link
            // resolve screen.
            routeStream.onNext(OpenBrowserAction(BrowserLink(uri, emptyMap()), TrackingScreen.DEEPLINK_RESOLVE))
            // Completes without error after the single browser action.
            end(routeStream)
        } else {
            passToNext(activityRef, uri, deepLinkData, routeStream)
        }
    }
}
