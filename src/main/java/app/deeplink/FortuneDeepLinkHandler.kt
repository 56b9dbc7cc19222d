/*
 * Resolves fortune links: when the URL matches the fortune pattern the chain ends here, and if the
 * FortuneLottery flag is on the handler emits a route on the subject. Signed-in users get the
 * fortune route straight away; others get a sign-in sheet, and opening the fortune route is queued
 * to run after login through the activity action handler. Links that do not match are passed to
 * the next resolver.
 */
package app.deeplink

import android.net.Uri
import app.activity.ActivityActionViewModel
import core.ActivityRef
import app.args.OpenFortuneRouteFactory
import app.args.TitleNav
import auth.afterlogin.AfterLoginActionScheduler
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.data.FortuneUrlMatcher
import app.data2.UrlString
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.resources.StringResourceIds
import app.tracking.Tracker
import app.tracking.TrackingParams
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.subjects.Subject

class FortuneDeepLinkHandler(
    tracker: Tracker,
    private val userSession: UserSession,
    private val openFortuneRouteFactory: OpenFortuneRouteFactory,
    private val remoteConfig: DataLoader,
    private val afterLoginLauncherSingleton: AfterLoginActionScheduler,
    private val activityActionHandler: ActivityActionViewModel,
    private val signInBottomSheetDialogRouteFactory: TitleNav,
) : AbstractDeepLinkResolver(tracker) {

    override suspend fun handle(
        activity: ActivityRef,
        uri: Uri,
        deepLinkData: DeepLinkData?,
        subject: Subject<Any>,
    ) {
        super.handle(activity, uri, deepLinkData, subject)

        if (FortuneUrlMatcher.isFortuneUrl(UrlString(uri.toString()))) {
            // A matching link with the flag off still ends the chain below without emitting
            // anything, so it is not offered to later resolvers.
            if (remoteConfig.isConfigEnabled(FeatureFlag.FortuneLottery)) {
                if (isTrackingEnabled) {
                    val context = tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                    val params = context.withCategoryActionLabel("deeplink_invocation", "deeplink_fortune", uri.toString())
                    params.send()
                }

                if (!userSession.isSignedIn) {
                    val title = StringResourceIds.app_fortune_sign_in_title
                    subject.onNext(
                        signInBottomSheetDialogRouteFactory.create(
                            args = TitleNav.TitleArgs(title),
                        ),
                    )

                    // Opens the fortune route once the user has signed in
                    afterLoginLauncherSingleton.enqueueAction(FortuneDeepLinkHandler::class.java.name) {
                        // The queued work is keyed by this class's name; when run, it posts an
                        // activity action that starts the fortune route from the value handed to
                        // the lambda instead of emitting it on the subject.
                        activityActionHandler.postActivityAction {
                            openFortuneRouteFactory.create(Unit).startFromActivity(it)
                        }
                    }
                } else {
                    subject.onNext(openFortuneRouteFactory.create(Unit))
                }
            }
            end(subject)
            return
        }
        passToNext(activity, uri, deepLinkData, subject)
    }
}
