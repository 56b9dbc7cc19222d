/*
 * Builds a list of trip promotion cards from the user's orders and delivers it as a Single. get()
 * creates a fresh SingleSubject, and subscribing to it calls subscribe(). subscribe() waits for
 * the orders feed to reach a terminal load state and takes the current orders once. It passes them
 * to publishPromotions, or passes an error to handleLoadError, and either one completes the
 * subject. The two trip counters are shared state, reset on each subscribe, that cap how many
 * cards of each kind are added.
 */
package app.prompt

import app.args.UriArgs
import app.banners.Banner
import app.banners.PropertyReviewCard
import app.banners.UpcomingTripCard
import app.booking.orders.FeedRepository
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.di.AppConfig
import app.di.UserSession
import app.errors2.HtgErrorUtils
import app.format.DateFormatters
import app.tracking.Tracker
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

internal class OrderPromotionsProvider(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val localConfig: AppConfig,
    private val remoteConfig: DataLoader,
    private val userSession: UserSession,
    appDateFormatters: DateFormatters,
    private val ordersFeed: FeedRepository,
    private val openCustomTabRouteFactory: UriArgs,
) : PromotionLoader {

    private val dateFormat: SimpleDateFormat = appDateFormatters.getLegacyDateFormatter()
    /**
     * Holds the one active feed subscription; setting a new one disposes the previous, so repeated
     * subscriptions never run two loads at once.
     */
    private val subscription = SerialDisposable()

    /**
     * Replaced on every get(); doOnSubscribe guarantees it is assigned before subscribe() can
     * publish into it.
     */
    private lateinit var promotionStream: SingleSubject<List<Banner>>
    /**
     * Cards of each kind added so far in the current publish, each capped at LIST_CAPACITY / 2.
     */
    private var upcomingTripCount = 0
    private var previousTripCount = 0

    private fun subscribe() {
        // Reset here so counts from an earlier load cannot count against the caps of this one.
        upcomingTripCount = 0
        previousTripCount = 0

        // combineLatest emits only once both sources have emitted, so the first output pairs the
        // first terminal status with the latest orders; take(1) then ends the stream, giving
        // exactly one publish per subscription.
        subscription.set(
            Observable.combineLatest(
                ordersFeed.observeStatus()
                    .filter { it.isTerminalStatus() },
                ordersFeed.observeResults(),
                BiFunction<FeedRepository.LoadState, List<Order>, List<Order>> { _, orders -> orders },
            )
                .take(1)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(::publishPromotions, ::handleLoadError),
        )
    }

    /**
     * COMBINING counts as terminal, so cards may be built before loading fully completes; a FAILED
     * status still publishes from the orders last emitted.
     */
    private fun FeedRepository.LoadState.isTerminalStatus(): Boolean =
        this == FeedRepository.LoadState.COMPLETED ||
            this == FeedRepository.LoadState.FAILED ||
            this == FeedRepository.LoadState.COMBINING

    /**
     * Walks orders in feed order. Example: with five eligible previous trips and one eligible
     * upcoming trip, it adds three review cards and one upcoming card. The loop ends early only
     * when both caps are hit.
     */
    private fun publishPromotions(orders: List<Order>) {
        val promotions = ArrayList<Banner>(LIST_CAPACITY).apply {
            for (order in orders) {
                // Caps are checked at the top of each pass, so an order that is both previous and
                // upcoming can add one card of each kind.
                val hasReachedPreviousLimit = previousTripCount == LIST_CAPACITY / 2
                val hasReachedUpcomingLimit = upcomingTripCount == LIST_CAPACITY / 2
                if (hasReachedPreviousLimit && hasReachedUpcomingLimit) break

                if (order.isPreviousTrip && !hasReachedPreviousLimit && shouldShowPreviousTripPromotion(order)) {
                    add(
                        PropertyReviewCard(
                            tracker = tracker,
                            screen = trackingScreen,
                            position = localConfig.searchListImpressionDelayMillis,
                            dateFormat = dateFormat,
                            order = order,
                            userSession = userSession,
                            routeFactory = openCustomTabRouteFactory,
                        ),
                    )
                    previousTripCount++
                }

                if (order.isUpcomingTrip && !hasReachedUpcomingLimit && shouldShowUpcomingTripPromotion(order)) {
                    add(
                        UpcomingTripCard(
                            tracker = tracker,
                            screen = trackingScreen,
                            position = localConfig.searchListImpressionDelayMillis,
                            dateFormat = dateFormat,
                            order = order,
                            userSession = userSession,
                        ),
                    )
                    upcomingTripCount++
                }
            }
        }

        // Delivered even when empty; the subject keeps only its first success, so later calls have
        // no effect.
        promotionStream.onSuccess(promotions)
    }

    private fun handleLoadError(throwable: Throwable) {
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.promotions)
        // Errors are logged and reported as an empty list, so subscribers never see onError from
        // this path.
        promotionStream.onSuccess(ArrayList(0))
    }

    private fun shouldShowPreviousTripPromotion(order: Order): Boolean {
        val viewCount = userSession.getPropertyReviewDismissCount(order.orderId)
        val isPropertyReviewEnabled = remoteConfig.isConfigEnabled(FeatureFlag.PropertyReview)
        // True only while the order's review card has never been dismissed.
        val hasNotBeenViewed = viewCount == 0
        return isPropertyReviewEnabled && hasNotBeenViewed && order.isPropertyReviewNeeded
    }

    private fun shouldShowUpcomingTripPromotion(order: Order): Boolean {
        val position = userSession.getUpcomingTripDismissCount(order.orderId)
        // toDays truncates, so 7 days 23 hours gives 7 and still qualifies, while a check-in
        // already passed gives zero or less; checkIn must be non-null for any upcoming order.
        val daysUntilCheckIn = TimeUnit.MILLISECONDS.toDays(order.checkIn!!.time - System.currentTimeMillis())
        val isNotCanceled = !order.isCanceled
        val isPostBookingEnabled = remoteConfig.isConfigEnabled(FeatureFlag.PostBooking)
        // Position 0 always qualifies; otherwise only up to position 1 and at most seven days before check-in
        val isWithinDisplayWindow = !(position != 0 && (position > 1 || daysUntilCheckIn > 7))
        val isDirty = userSession.isSignedIn()

        return isNotCanceled && isPostBookingEnabled && isWithinDisplayWindow && isDirty
    }

    override fun clear() {
        // Stops the pending feed load so no further publish happens.
        subscription.dispose()
    }

    override fun get(): Single<List<Banner>> {
        promotionStream = SingleSubject.create()
        // Loading starts only when the returned Single is subscribed; each new subscription reruns
        // subscribe() and restarts the load.
        return promotionStream.doOnSubscribe { subscribe() }
    }

    companion object {
        const val LIST_CAPACITY = 6
    }
}
