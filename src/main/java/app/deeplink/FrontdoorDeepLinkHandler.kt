/*
 * Claims a link only when its DeepLinkData page group is "frontdoor", sending a default
 * MainActivityNavigation and ending the stream. Every other link goes to passToNext. The URI
 * itself is used only as the tracking label.
 */
package app.deeplink

import android.net.Uri
import app.navigation.main.MainActivityNavigation
import app.tracking.Tracker
import core.ActivityRef
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject

/**
 * Resolves the deep links pointing the application frontdoor.
 */
class FrontdoorDeepLinkHandler(
    tracker: Tracker
) : AbstractDeepLinkResolver(
        tracker
) {

    override suspend fun handle(activityRef: ActivityRef, uri: Uri, deepLinkData: DeepLinkData?, routeStream: Subject<Any>) {
        super.handle(activityRef, uri, deepLinkData, routeStream)

        // The safe call makes a null deepLinkData compare unequal to "frontdoor", so such links
        // fall through to passToNext.
        if (deepLinkData?.pageGroup == "frontdoor") {
            if (isTrackingEnabled) {
                tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                    .withCategoryActionLabel("deeplink_invocation", "deeplink_page_group", uri.toString())
                    .send()
            }

            routeStream.onNext(MainActivityNavigation())
            end(routeStream)
        } else {
            passToNext(activityRef, uri, deepLinkData, routeStream)
        }
    }
}
