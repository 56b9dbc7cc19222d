/*
 * Routes every tracked event and user attribute through one fixed chain of decorating sinks.
 * Events then reach the registry, which fans them out to the providers added at runtime. Each
 * track method only picks an InternalEvent and EventKind pair and returns a builder bound to the
 * head of the chain. Events that reach the registry are also published on an Rx subject for
 * observers.
 */
package app.tracking2

import app.errors2.HtgErrorUtils
import app.logging.AppLogger
import app.search.util.IdGenerator
import app.storage.KeyValueStore
import app.tracking.EventKind
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.serialization.json.Json

class AppTracker (
        storage: KeyValueStore,
        json: Json
) : Tracker {
    /**
     * This is the innermost sink of the chain. Being an inner class lets it emit on subject.
     */
    private val listeners: ProviderRegistry = ProviderRegistry()

    /**
     * A PublishSubject replays nothing, so observers only see events tracked after they subscribe.
     */
    private val subject: PublishSubject<Tracker.Event> = PublishSubject.create<Tracker.Event>()

    /**
     * Events enter at ScreenIdTracker and move inward to StoredAttributeTracker, which wraps the
     * registry. Because ScreenIdTracker is outermost, its try/catch covers every layer below it.
     * It also fills the screen id before any session layer runs.
     */
    private val provider: TrackingSink =
            ScreenIdTracker( // assigns screen IDs
                    SessionEventDecorator.decorate(
                            TrackingDecorators.decorate(
                                    ScreenNameEnricher(
                                            LoggingTracker(
                                                    StoredAttributeTracker(
                                                            listeners,
                                                            storage,
                                                            json
                                                    )
                                            )
                                    )
                            )
                    )
            )

    override fun observe(): Observable<Tracker.Event> = this.subject

    /**
     * The user id is passed down the chain through setUserId, reaching every registered
     * listener.
     */
    override fun setUserId(userId: String) {
        provider.setUserId(userId)
    }

    override fun addListener(trackingProvider: TrackingSink) {
        listeners.registerProvider(trackingProvider)
    }

    override fun trackView(trackingScreen: TrackingScreen): TrackingParams.Builder =
            trackEvent(InternalEvent.DETAILS_OPEN_EVENT, trackingScreen).event(EventKind.DETAILS_OPEN)

    override fun trackClick(trackingScreen: TrackingScreen): TrackingParams.Builder =
            trackEvent(InternalEvent.ERROR_EVENT, trackingScreen).event(EventKind.ERROR)

    /**
     * The builder is bound to provider, so attribute dispatches pass through the same chain down
     * to every registered listener.
     */
    override fun trackUserAttributes(): UserAttribute.TrackerBuilder = UserAttribute.TrackerBuilder(provider)

    override fun trackSearch(trackingScreen: TrackingScreen): TrackingParams.Builder =
            trackEvent(InternalEvent.SEARCH_EVENT, trackingScreen).event(EventKind.SEARCH)

    override fun trackImpression(trackingScreen: TrackingScreen): TrackingParams.Builder =
            trackEvent(InternalEvent.PUSH_EVENT, trackingScreen).event(EventKind.PUSH)

    override fun trackPerformanceStart(): TrackingParams.Builder =
            performanceEvent().withParam(EventParam.ACTION, "start")

    override fun beginScreen(trackingScreen: TrackingScreen): TrackingParams.Builder =
            trackEvent(InternalEvent.STRUCTURED_EVENT, trackingScreen).event(EventKind.STRUCTURED)

    override fun trackFavourite(trackingScreen: TrackingScreen): TrackingParams.Builder =
            trackEvent(InternalEvent.GENERIC_EVENT, trackingScreen).event(EventKind.GENERIC)

    override fun trackPerformanceStop(): TrackingParams.Builder =
            performanceEvent().withParam(EventParam.ACTION, "stop")

    override fun trackError(trackingScreen: TrackingScreen): TrackingParams.Builder =
            trackEvent(InternalEvent.CONVERSION_EVENT, trackingScreen).event(EventKind.CONVERSION)

    override fun trackEvent(internalEvent: InternalEvent, screen: TrackingScreen): TrackingParams.Builder =
            TrackingParams.Builder(provider, internalEvent, screen)

    private fun performanceEvent(): TrackingParams.Builder =
            trackEvent(InternalEvent.PERFORMANCE_EVENT, TrackingScreen.NOT_AVAILABLE)
                    .event(EventKind.PERFORMANCE)

    /**
     * Logs each tracked event under the "Tracker" tag before forwarding it. dispatch and
     * setUserId pass through without logging.
     */
    private class LoggingTracker(private val actual: TrackingSink) : TrackingSink {
        override fun dispatch(attributes: List<UserAttribute>) = actual.dispatch(attributes)

        override fun setUserId(userId: String) {
            actual.setUserId(userId)
        }

        override fun track(internalEvent: InternalEvent, trackingScreen: TrackingScreen, trackingParams: TrackingParams) {
            AppLogger.t("Tracker").i(
                    "%s: %s context = '%s'", internalEvent, trackingParams, trackingScreen
            )
            actual.track(internalEvent, trackingScreen, trackingParams)
        }
    }

    private inner class ProviderRegistry : TrackingSink {
        /**
         * A set, but registerProvider also dedups by class, so at most one provider per class
         * hierarchy is kept.
         */
        private val providers = mutableSetOf<TrackingSink>()

        override fun dispatch(attributes: List<UserAttribute>) {
            providers.forEach { it.dispatch(attributes) }
        }

        override fun setUserId(userId: String) {
            providers.forEach { it.setUserId(userId) }
        }

        override fun track(internalEvent: InternalEvent, trackingScreen: TrackingScreen, trackingParams: TrackingParams) {
            // The subject is notified before any provider is called. Observers therefore get the
            // event even when no provider is registered.
            subject.onNext(Tracker.Event(internalEvent, trackingScreen, trackingParams))
            providers.forEach { it.track(internalEvent, trackingScreen, trackingParams) }
        }

        fun registerProvider(provider: TrackingSink) {
            // A later provider is silently ignored if it is an instance of an already registered
            // provider's class. For example, a second instance of the same class is dropped, and
            // the first one stays.
            if (!hasProvider(provider)) {
                providers.add(provider)
            }
        }

        fun hasProvider(provider: TrackingSink): Boolean {
            for (present in providers) {
                if (present.javaClass.isInstance(provider)) {
                    return true
                }
            }
            return false
        }
    }


    private class ScreenIdTracker(private val actual: TrackingSink) : TrackingSink {

        override fun dispatch(attributes: List<UserAttribute>) {
            actual.dispatch(attributes)
        }

        override fun setUserId(userId: String) {
            actual.setUserId(userId)
        }

        override fun track(
                internalEvent: InternalEvent,
                trackingScreen: TrackingScreen,
                trackingParams: TrackingParams
        ) {
            try {
                if (internalEvent === InternalEvent.SCREEN_VIEW) {
                    // The id is written onto the TrackingScreen object itself, so it stays there
                    // and is reused by later events for that same screen until the next
                    // SCREEN_VIEW.
                    trackingScreen.screenId = IdGenerator.randomUuid()
                }
                // An id already set on the params wins; the screen's id only fills a null.
                if (trackingParams.screenId == null) {
                    val trackingScreenId: String? = trackingScreen.screenId
                    trackingParams.screenId = trackingScreenId
                }
                actual.track(internalEvent, trackingScreen, trackingParams)
            } catch (e: Exception) {
                // Exceptions from any inner layer are logged under customer support and not
                // rethrown, so a failing sink does not reach the caller.
                val message = "Event tracking failed: $internalEvent, $trackingScreen, $trackingParams"
                HtgErrorUtils.logThrowable(
                        IllegalStateException(message, e),
                        AppErrorCategory.customerSupport
                )
            }
        }
    }
}
