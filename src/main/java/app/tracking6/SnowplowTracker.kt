/*
 * Forwards app tracking calls to a Snowplow tracker that is created once environment settings
 * finish loading. track() counts each call and pushes it into a subject. The subscription made in
 * init waits for the tracker for each item, then converts the item by event kind into page and
 * screen views, structured events or self-describing events, each carrying contexts from
 * ContextBuilder. The tracker reference is set once under a lock and read without it. The pending
 * counter rises in track() and falls after each item is processed, and its value drives a
 * queue-size report to Crashlytics.
 */
package app.tracking6

import android.content.Context
import app.di.AnalyticsSink
import app.di.AppConfig
import app.di.UserSession
import app.errors2.HtgErrorUtils
import app.format.EnvironmentSettings
import app.installsource.InstallationSourceProvider
import app.context2.DeepLinkContext
import app.state.AppPersistentState
import app.state.UserAgent
import app.theme.ThemeProvider
import app.tracking.EventKind
import app.tracking.EventParam
import app.tracking.attribute.UserAttribute
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.util2.BuildInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.tracker.DataValidationException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.EmitterConfiguration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.emitter.BufferOption
import com.snowplowanalytics.snowplow.event.Event
import com.snowplowanalytics.snowplow.event.PageView
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.tracker.LogLevel
import com.snowplowanalytics.snowplow.util.TimeMeasure

/**
 * Tracker events implementation using Snowplow library
 */
internal class SnowplowTracker(
	private val context: Context,
	private val userAgent: UserAgent,
	userSession: UserSession,
	private val environmentSettings: EnvironmentSettings,
	private val localConfig: AppConfig,
	appPersistentState: AppPersistentState,
	currentThemeInteractor: ThemeProvider,
	private val snowplowEventConsumer: BufferedEventSource,
	abTestsManager: AnalyticsSink,
	installationSourceProvider: InstallationSourceProvider,
) : TrackingSink {

	/**
	 * Volatile so that the unlocked null checks see a tracker written inside the lock by another
	 * thread.
	 */
	@Volatile
	private var tracker: TrackerController? = null
	private val lock = Any()
	private val contextBuilder = ContextBuilder(
		environmentSettings,
		userSession,
		appPersistentState,
		currentThemeInteractor,
		abTestsManager,
		installationSourceProvider
	)
	private val eventSubject = BehaviorSubject.create<TrackingEventItem>()
	/**
	 * Items passed to track() but not yet handed to trackEventSafely; it grows while items wait
	 * for settings to load.
	 */
	private val pendingEvents = AtomicInteger(0)

	init {
		// Subscribed before any track() call can emit, so the BehaviorSubject has no earlier item
		// to replay. With a tracker already present, the item is handled synchronously on the
		// caller's thread; otherwise it continues on the main thread after loading. Stream errors,
		// such as a failed tracker creation, go to reportInitFailure.
		eventSubject.flatMap { item -> handleTrackingItem(item) }
			.subscribe({ item -> trackEventSafely(item); pendingEvents.decrementAndGet() }, { e -> reportInitFailure(e) })
	}

	/**
	 * Each tracking event has more data than event name to post to Snowplow tracker.
	 * Store it as one item
	 */
	class TrackingEventItem(val event: InternalEvent, val screen: TrackingScreen, val params: TrackingParams)

	/**
	 * Double-checked locking: several waiting items can arrive here once loading finishes, and
	 * only the first creates the tracker.
	 */
	private fun initTrackerWhenLoaded(status: EnvironmentSettings.SettingsLoadState): Observable<TrackerController> {
		if (tracker == null) {
			synchronized(lock) {
				if (tracker == null) initTracker()
			}
		}
		return Observable.just(tracker)
	}

	private fun initTracker() {
		val endpoint = NetworkConfiguration(environmentSettings.getBaseUrl(), HttpMethod.POST)

		val session = SessionConfiguration(TimeMeasure(30, TimeUnit.MINUTES), TimeMeasure(30, TimeUnit.MINUTES))
		val agent = SubjectConfiguration().useragent(userAgent.buildUserAgent())
		// Beta builds send each event on its own; other builds batch a small group per request.
		val emitter = EmitterConfiguration().bufferOption(if (BuildInfo.isBeta()) BufferOption.Single else BufferOption.SmallGroup)
		val tracker = TrackerConfiguration(localConfig.snowplowAppId)
				.base64encoding(true)
				.sessionContext(true)
				.applicationContext(true)
				.platformContext(true)
				.geoLocationContext(false)
				.screenContext(true)
				.screenViewAutotracking(false)
				.lifecycleAutotracking(true)
				.installAutotracking(true)
				.exceptionAutotracking(true)
				.diagnosticAutotracking(BuildInfo.isRelease().not())
				.logLevel(if (BuildInfo.isBeta()) LogLevel.DEBUG else LogLevel.OFF)

		val createdTracker = Snowplow.createTracker(context, "htgcljcoll", endpoint, tracker, session, agent, emitter)
		// Made the default tracker so that track() can read its isTracking flag through
		// Snowplow.getDefaultTracker().
		Snowplow.setTrackerAsDefault(createdTracker)
		// Assigned last, after the tracker is built and made default, so readers outside the lock
		// never see a half-set reference.
		this.tracker = createdTracker
	}

	private fun sendToTracker(event: Event) {
		// Beta builds still build every event but stop here. In any build, an event is dropped
		// without notice while the tracker is null.
		if (BuildInfo.isBeta()) return
		this.tracker?.track(event)
	}

	private fun handleTrackingItem(event: TrackingEventItem): Observable<TrackingEventItem> {
		return getTrackerObservable().map { event }
	}

	private fun getTrackerObservable(): Observable<TrackerController> {
		// Without a tracker, this waits for the first LOADED state, moves to the main thread and
		// creates the tracker there; take(1) ends the wait after that state.
		return tracker?.let {
			Observable.just(it)
		} ?: environmentSettings.observeLoadState()
			.filter { it == EnvironmentSettings.SettingsLoadState.LOADED }
			.take(1)
			.observeOn(AndroidSchedulers.mainThread())
			.flatMap { initTrackerWhenLoaded(it) }
	}

	private fun trackEventSafely(eventItem: TrackingEventItem) {
		try {
			trackEvent(eventItem)
		} catch (e: Exception) {
			// The message carries the event name and its comma-joined params, so a conversion
			// error, for example a malformed screenId, can be traced to its input.
			val params = eventItem.params.params.toList().joinToString(",")
			HtgErrorUtils.logThrowable(
				IllegalArgumentException("Event tracking failed: ${eventItem.event.name}, $params", e),
				AppErrorCategory.tracker
			)
		}

	}

	private fun reportInitFailure(e: Throwable) {
		HtgErrorUtils.logThrowable(IllegalStateException("Snowplow track events stream init failed", e), AppErrorCategory.tracker)
	}

	override fun track(
		event: InternalEvent,
		screen: TrackingScreen,
		params: TrackingParams,
	) {
		// Events queue is too big. Log to firebase
		val queueSize = pendingEvents.get()
		// Uses the count before this call, reporting for 5 through 10: with 7 pending a report is
		// sent, with 11 none, so a backlog climbing from 5 to 11 yields six reports.
		if (queueSize >= 5 && queueSize < 11) {
			val isTracking = Snowplow.getDefaultTracker()?.isTracking
			FirebaseCrashlytics.getInstance().recordException(
				IllegalStateException(
					"Snowplow tracker (isTracking - $isTracking) events queue reached threshold  - $queueSize items."
				)
			)
		}
		// Incremented before onNext because, with a ready tracker, the item is processed and
		// decremented synchronously inside onNext.
		pendingEvents.incrementAndGet()
		eventSubject.onNext(TrackingEventItem(event, screen, params))
	}

	private fun createPageViewEvent(
		params: TrackingParams,
		screen: TrackingScreen,
		event: InternalEvent,
	): PageView {

		val deepLinkData = params.getContext(DeepLinkContext::class.java)
		// The deep link source becomes the page URL, with a fixed default when it is absent; the
		// deep link medium becomes the referrer and the PAGE_VIEW param the title.
		val result = PageView(deepLinkData?.source ?: "https://app.example")
			.also { it.entities(contextBuilder.buildContexts(screen, event, params)) }

		params.getStringParam(EventParam.PAGE_VIEW)?.let { result.pageTitle(it) }
		deepLinkData?.medium?.let { result.referrer(it) }

		return result
	}

	private fun createScreenEvent(
		params: TrackingParams,
		screen: TrackingScreen,
		event: InternalEvent,
	): Event {
		// When screenId is set, it must be a UUID string; otherwise UUID.fromString throws
		// IllegalArgumentException, which trackEventSafely logs.
		val screenEvent = ScreenView(screen.friendlyName, screen.screenId?.let { UUID.fromString(it) })
			.also {
				it.entities(contextBuilder.buildContexts(screen, event, params))
			}
		return screenEvent
	}

	@Suppress("TooGenericExceptionCaught")
	fun trackEvent(trackingEventItem: TrackingEventItem) {
		val eventName = trackingEventItem.event
		val screen = trackingEventItem.screen
		val params = trackingEventItem.params

		// DataValidationException is logged inside the branches, while any other exception
		// propagates to trackEventSafely.
		when (params.eventType) {
			EventKind.PAGE_VIEW -> {
				// A page view is sent twice, as a PageView and as a ScreenView for the same
				// screen.
				sendToTracker(createPageViewEvent(params, screen, eventName))
				sendToTracker(createScreenEvent(params, screen, eventName))
			}
			EventKind.STRUCTURED -> {
				val category = params.getStringParam(EventParam.CATEGORY)
				val action = params.getStringParam(EventParam.ACTION)
				val label = params.getStringParam(EventParam.LABEL)
				val property = params.getStringParam(EventParam.PROPERTY)

				// Without both category and action nothing is sent; label and property are
				// optional.
				if (category != null && action != null) {
					val result = Structured(category, action)

					label?.let { result.label(it) }
					property?.let { result.property(it) }

					result.entities(contextBuilder.buildContexts(screen, eventName, params))
					sendToTracker(result)
				} else {
					val message =
						"Structured event has empty category or action properties. Category - $category, action - $action"
					HtgErrorUtils.logThrowable(IllegalArgumentException(message), AppErrorCategory.tracker)
				}
			}
			EventKind.PERFORMANCE -> {
				// Only the action "stop" produces an event; any other action value is ignored
				// without logging.
				if (params.getParam(EventParam.ACTION) == "stop") {
					try {
						val errorEvent = SnowplowEventBuilder.buildSnowplowEvent(params)
						SelfDescribing(errorEvent).also {
							it.entities(contextBuilder.buildContexts(screen, eventName, params))
							sendToTracker(it)
						}
					} catch (e: DataValidationException) {
						HtgErrorUtils.logThrowable(e, AppErrorCategory.tracker)
					}
				}
			}
			else -> {
				try {
					// Every remaining event kind is sent as a self-describing event built from
					// params alone.
					SelfDescribing(EventPayloadBuilder.buildEvent(params)).also {
						it.entities(contextBuilder.buildContexts(screen, eventName, params))
						sendToTracker(it)
					}
				} catch (e: DataValidationException) {
					HtgErrorUtils.logThrowable(e, AppErrorCategory.tracker)
				}
			}
		}
	}

	override fun dispatch(attributes: List<UserAttribute>) {

	}

	override fun setUserId(userId: String) {

	}
}
