/*
 * Turns links with the configured scheme and the host signup into the sign-up info dialog, then
 * completes the route stream; anything else is forwarded.
 */
package app.deeplink

import core.ActivityRef
import android.net.Uri
import app.auth.navigation.ShowSignUpInfoDialog
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import app.di.AppConfig
import io.reactivex.subjects.Subject
import app.tracking.Tracker

class SignupDeepLinkResolver(private val localConfig: AppConfig, tracker: Tracker) :
    AbstractDeepLinkResolver(tracker) {
    override suspend fun handle(
        activityRef: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        routeStream: Subject<Any>
    ) {
        super.handle(activityRef, uri, deepLinkData, routeStream)
        if (uri.scheme == localConfig.deepLinkSchema && uri.host == "signup") {
            if (isTrackingEnabled) {
                tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                    .withCategoryActionLabel(
                        "deeplink_invocation",
                        "deeplink_signup",
                        uri.toString()
                    )
                    .send()
            }
            // Emitted before end, which completes the stream and so accepts no later items.
            routeStream.onNext(ShowSignUpInfoDialog())
            end(routeStream)
        } else {
            passToNext(activityRef, uri, deepLinkData, routeStream)
        }
    }
}
