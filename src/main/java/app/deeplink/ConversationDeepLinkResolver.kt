/*
 * Resolves links whose host is conversation, whatever their scheme, into the conversational tab
 * route and completes the route stream; other links go to the next resolver.
 */
package app.deeplink

import core.ActivityRef
import android.net.Uri
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject
import routes.ConversationTabRouteFactory
import app.tracking.Tracker

class ConversationDeepLinkResolver(
    tracker: Tracker,
    private val openConversationTabRouteFactory: ConversationTabRouteFactory
) : AbstractDeepLinkResolver(tracker) {


    override suspend fun handle(
        activityRef: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        routeStream: Subject<Any>
    ) {
        super.handle(activityRef, uri, deepLinkData, routeStream)
        if (uri.host == "conversation") {
            if (isTrackingEnabled) {
                // Sent at once and separately from the screen-view event that end sends, labelled
                // with the full link.
                tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                    .withCategoryActionLabel(
                        "deeplink_invocation",
                        "deeplink_conversational_ai",
                        uri.toString()
                    )
                    .send()
            }
            // The route is emitted before end completes the stream, because a completed subject
            // delivers no further items.
            routeStream.onNext(openConversationTabRouteFactory.create(Unit))
            end(routeStream)
        } else {
            passToNext(activityRef, uri, deepLinkData, routeStream)
        }

    }
}
