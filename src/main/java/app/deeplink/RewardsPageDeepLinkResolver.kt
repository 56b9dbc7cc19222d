/*
 * Routes links whose host is exactly "rewards". With the Rewards flag on, it tracks the link, then
 * opens vouchers when there is no path or invite-friends when the last path segment is "invite".
 * Links with any other host go to passToNext. A rewards-host link always ends the chain, and
 * nothing is emitted when the flag is off or the path fits neither case.
 */
package app.deeplink

import android.net.Uri
import core.ActivityRef
import app.args.InviteFriendsNavigation
import app.args.VouchersNavigation
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.tracking.Tracker
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject

class RewardsPageDeepLinkResolver(
    tracker: Tracker,
    private val openVouchersRouteFactory: VouchersNavigation,
    private val openInviteFriendsRouteFactory: InviteFriendsNavigation,
    private val remoteConfig: DataLoader,
) : AbstractDeepLinkResolver(tracker) {


    override suspend fun handle(
        activity: ActivityRef,
        uri: Uri,
        data: DeepLinkData?,
        subject: Subject<Any>,
    ) {
        super.handle(activity, uri, data, subject)

        // The comparison is case-sensitive, and a null host never matches, so such links pass on.
        if (REWARDS_HOST != uri.host) {
            passToNext(activity, uri, data, subject)
            return
        }

        if (remoteConfig.isConfigEnabled(FeatureFlag.Rewards)) {
            if (isTrackingEnabled) {
                tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                    .withCategoryActionLabel(
                        "deeplink_invocation",
                        "deeplink_reward",
                        uri.toString()
                    )
                    .send()
            }
            // For example, a rewards-host link with no path opens vouchers, one ending in
            // /a/invite opens invite-friends because only the last segment is checked, and one
            // ending in /other emits nothing.
            if (uri.pathSegments.isEmpty()) {
                subject.onNext(openVouchersRouteFactory.create(Unit))
            } else if (uri.pathSegments.last() == REWARDS_REFER_FRIENDS_PATH) {
                subject.onNext(openInviteFriendsRouteFactory.create(Unit))
            }
        }

        // Ends the chain even when the flag check or the path match emitted no route.
        end(subject)
    }

    companion object {
        private const val REWARDS_HOST = "rewards"
        private const val REWARDS_REFER_FRIENDS_PATH = "invite"
    }
}
