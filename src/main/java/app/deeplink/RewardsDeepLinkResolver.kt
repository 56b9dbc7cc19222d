/*
 * Handles referral links that ReferralUrlParser recognises. The link is acted on only when the
 * Rewards flag is on and hasLaunchedMoreThan(5) is false. In that case it is tracked, handed to
 * the referral claimer, and then either opens vouchers or, for a signed-out user, shows a sign-up
 * dialog and queues the vouchers screen to open after login. Every referral link ends the chain,
 * even when nothing is emitted, while any other link goes to passToNext.
 */
package app.deeplink

import android.net.Uri
import app.activity.ActivityActionViewModel
import core.ActivityRef
import app.args.VouchersNavigation
import app.auth.navigation.ShowSignUpInfoDialog
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.data2.UrlString
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.reward.ReferralUrlParser
import app.state.AppPersistentState
import app.tracking.Tracker
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import auth.afterlogin.AfterLoginActionScheduler
import io.reactivex.subjects.Subject
import rewards.RewardsUrlHandler

class RewardsDeepLinkResolver(
    tracker: Tracker,
    private val userSession: UserSession,
    private val rewardsReferralClaimer: RewardsUrlHandler,
    private val remoteConfig: DataLoader,
    private val appPersistentState: AppPersistentState,
    private val openVouchersRouteFactory: VouchersNavigation,
    private val afterLoginLauncherSingleton: AfterLoginActionScheduler,
    private val activityActionHandler: ActivityActionViewModel,
) : AbstractDeepLinkResolver(tracker) {

    override suspend fun handle(
        activity: ActivityRef,
        uri: Uri,
        data: DeepLinkData?,
        subject: Subject<Any>,
    ) {
        super.handle(activity, uri, data, subject)

        if (!ReferralUrlParser.isReferralUrl(UrlString(uri.toString()))) {
            passToNext(activity, uri, data, subject)
            return
        }

        // When hasLaunchedMoreThan(5) is true, or the flag is off, there is no claim or
        // navigation, but the link is still ended below and never reaches later resolvers.
        if (remoteConfig.isConfigEnabled(FeatureFlag.Rewards) &&
            !appPersistentState.hasLaunchedMoreThan(5)) {
            if (isTrackingEnabled) {
                tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                    .withCategoryActionLabel(
                        "deeplink_invocation",
                        "deeplink_reward_referral",
                        uri.toString()
                    )
                    .send()
            }
            rewardsReferralClaimer.handleUrl(uri.toString())
            if (!userSession.isSignedIn) {
                val tag = RewardsDeepLinkResolver::class.java.name
                // Open the vouchers screen once the user has logged in
                afterLoginLauncherSingleton.enqueueAction(tag) {
                    activityActionHandler.postActivityAction { targetActivity ->
                        val navigation = openVouchersRouteFactory.create(Unit)
                        navigation.startFromActivity(targetActivity)
                    }
                }
                // Signed-out users get only the dialog now; vouchers opens later through the
                // queued action.
                subject.onNext(ShowSignUpInfoDialog())
            } else {
                subject.onNext(openVouchersRouteFactory.create(Unit))
            }
        }
        // Reached for every referral link, whether or not a route was emitted above.
        end(subject)
    }

    companion object
}
