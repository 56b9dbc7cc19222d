/*
 * Resolves a deep link into a stream of route values by passing it through a fixed chain of
 * handlers. The constructor links every injected handler with setNext and keeps the first one as
 * router. resolve runs the chain's handle on a computation thread, feeding a ReplaySubject that
 * the handlers emit into, and returns that subject to be observed on the main thread. A
 * performance trace covers each resolve, and setEnabled switches tracking on the first handler.
 */
package app.deeplink.market

import core.ActivityRef
import app.deeplink.AbstractDeepLinkResolver
import app.deeplink.BookingDeepLinkHandler
import app.deeplink.BookingReviewDeepLinkHandler
import app.deeplink.CustomTabDeepLinkResolver
import app.deeplink.ConversationDeepLinkResolver
import app.deeplink.DeepLinkHandler
import app.deeplink.ExternalVoucherHandler
import app.deeplink.FortuneDeepLinkHandler
import app.deeplink.FrontdoorDeepLinkHandler
import app.deeplink.LocationOptInHandler
import app.deeplink.MainApiDeepLinkResolver
import app.deeplink.NotificationSettingsDeepLinkHandler
import app.deeplink.NotificationsDeepLinkHandler
import app.deeplink.OneLinkDeepLinkResolver
import app.deeplink.PlayStoreDeepLinkHandler
import app.deeplink.RewardsDeepLinkResolver
import app.deeplink.RewardsPageDeepLinkResolver
import app.deeplink.SchemeRewriteHandler
import app.deeplink.SearchDeepLinkResolver
import app.deeplink.SignUpDeepLinkHandler
import app.deeplink.SignupDeepLinkResolver
import app.deeplink.StoryDeepLinkResolver
import app.deeplink.ThankYouDeepLinkHandler
import app.deeplink.UnresolvedDeepLinkResolver
import app.deeplink.WrappedUrlDeepLinkHandler
import app.errors2.HtgErrorUtils
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import com.teldevo.logging.AppErrorCategory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import kotlinx.coroutines.rx2.rxCompletable

/**
 * searchResolver and resolveApiSearchResolver are two separate SearchDeepLinkResolver instances,
 * placed at different points in the chain.
 */
class DeepLinkRouter(
    redirectResolver: WrappedUrlDeepLinkHandler,
    loginResolver: SignUpDeepLinkHandler,
    notificationSettingsResolver: NotificationsDeepLinkHandler,
    propertyReviewResolver: BookingReviewDeepLinkHandler,
    deferredDeepLinksResolver: SchemeRewriteHandler,
    resolveApiResolver: MainApiDeepLinkResolver,
    orderDetailsResolver: BookingDeepLinkHandler,
    pageGroupResolver: FrontdoorDeepLinkHandler,
    webLinkResolver: CustomTabDeepLinkResolver,
    searchResolver: SearchDeepLinkResolver,
    locationPermissionsResolver: LocationOptInHandler,
    resolveApiSearchResolver: SearchDeepLinkResolver,
    signUpResolver: SignupDeepLinkResolver,
    notificationPermissionsResolver: NotificationSettingsDeepLinkHandler,
    storyContentResolver: StoryDeepLinkResolver,
    appsFlyerOneLinkResolver: OneLinkDeepLinkResolver,
    conversationTabResolver: ConversationDeepLinkResolver,
    rewardsReferralResolver: RewardsDeepLinkResolver,
    rewardsResolver: RewardsPageDeepLinkResolver,
    externalVoucherDeeplinkResolver: ExternalVoucherHandler,
    // Fallback resolver
    unresolvedRouteLogger: UnresolvedDeepLinkResolver,
    fortuneResolver: FortuneDeepLinkHandler,
    lorroRixDeeplinkResolver: ThankYouDeepLinkHandler,
    googlePlayResolver: PlayStoreDeepLinkHandler,
    private val performanceTracker: PerformanceTracker,
) {

    // The chain of handlers starts at appsFlyerOneLinkResolver
    private val router: DeepLinkHandler

    /**
     * Set by DeepLinkActionFactory for the action it creates, and kept for later resolves.
     */
    var isMarketAfterTlo: Boolean = false

    init {
        // Each setNext links the following handler, so the order written here is the order of the
        // chain, from appsFlyerOneLinkResolver through to unresolvedRouteLogger at the end.
        appsFlyerOneLinkResolver
            .setNext(lorroRixDeeplinkResolver)
            .setNext(rewardsReferralResolver)
            .setNext(rewardsResolver)
            .setNext(externalVoucherDeeplinkResolver)
            .setNext(redirectResolver)
            .setNext(fortuneResolver)
            .setNext(loginResolver)
            .setNext(signUpResolver)
            .setNext(propertyReviewResolver)
            .setNext(storyContentResolver)
            .setNext(notificationPermissionsResolver)
            .setNext(notificationSettingsResolver)
            .setNext(conversationTabResolver)
            .setNext(locationPermissionsResolver)
            .setNext(deferredDeepLinksResolver)
            .setNext(orderDetailsResolver)
            .setNext(searchResolver)
            .setNext(resolveApiResolver)
            .setNext(resolveApiSearchResolver)
            .setNext(pageGroupResolver)
            .setNext(googlePlayResolver)
            .setNext(webLinkResolver)
            .setNext(unresolvedRouteLogger)
        // Only the first handler is kept; every other handler is reached through the links made
        // above.
        router = appsFlyerOneLinkResolver
    }

    fun resolve(activity: ActivityRef, deepLink: DeepLink): Observable<Any> {
        // The trace is started before the chain runs and stopped at the end of the coroutine
        // below, after handle returns.
        performanceTracker.startTrace(PerformanceEvent2.DEEPLINK_RESOLVE)

        // A ReplaySubject keeps every emitted route, so routes the handlers push before the caller
        // subscribes are still delivered.
        val routeStream = ReplaySubject.create<Any>()

        // rxCompletable wraps the suspending chain run as a Completable subscribed on the
        // computation scheduler, so resolve returns at once; an exception from handle reaches
        // routeStream as onError, and normal completion emits nothing.
        rxCompletable {
            router.handle(
                activity,
                deepLink.uri,
                deepLink.deepLinkData,
                routeStream,
            )
            performanceTracker.stopTrace(PerformanceEvent2.DEEPLINK_RESOLVE)
        }
            .subscribeOn(Schedulers.computation())
            .subscribe(
                /* onComplete = */ {},
                /* onError = */ routeStream::onError,
            )

        // distinctUntilChanged drops a route equal to the one just before it; observeOn with
        // delayError true delivers queued routes on the main thread before any error.
        return routeStream
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread(), true)
            .doOnError {
                // The error is logged wrapped in an IllegalStateException and still reaches the
                // subscriber, because doOnError does not consume it.
                HtgErrorUtils.logThrowable(
                    category = AppErrorCategory.deeplink,
                    throwable = IllegalStateException(
                        "Unable to resolve the route for the deep link, because of an error.",
                        it,
                    ),
                )
            }
    }

    /**
     * Only the first handler is addressed: if router is not an AbstractDeepLinkResolver, the as?
     * cast yields null and nothing happens.
     */
    fun setEnabled(enabled: Boolean) {
        (router as? AbstractDeepLinkResolver)?.setTrackingEnabled(enabled)
    }
}
