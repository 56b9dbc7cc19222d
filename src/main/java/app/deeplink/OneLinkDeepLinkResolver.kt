/*
 * Absorbs links for the configured OneLink host by completing the route stream without emitting a
 * route or an invocation event; other links go on down the chain.
 */
package app.deeplink

import core.ActivityRef
import android.net.Uri
import com.teldevo.shared.common.model.DeepLinkData
import app.di.AppConfig
import io.reactivex.subjects.Subject
import app.tracking.Tracker

class OneLinkDeepLinkResolver
    (
    private val localConfig: AppConfig,
    tracker: Tracker
) : AbstractDeepLinkResolver(tracker) {

    override suspend fun handle(
        activityRef: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        routeStream: Subject<Any>
    ) {
        super.handle(activityRef, uri, deepLinkData, routeStream)
        // With a schema of myapp, only the host myapp.onelink.me matches; the scheme itself is not
        // checked here.
        if (uri.host == localConfig.deepLinkSchema + ".onelink.me") {
            end(routeStream)
        } else {
            passToNext(activityRef, uri, deepLinkData, routeStream)
        }
    }
}
