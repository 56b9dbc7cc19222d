/*
 * Forwards app tracking events to Firebase Analytics by turning each one into zero or more named
 * Firebase events. track asks resolveMappedEvents which eventMappings entries match, based on the
 * event kind and keys built from its parameters. It then builds one Bundle per mapped event and
 * logs it. InfoFlag bits on each mapped event decide which extras buildEventBundle attaches: the
 * search location, a revenue value or the sign-up method.
 */
package app.tracking4

import app.tracking.attribute.UserAttribute
import android.content.Context
import android.os.Bundle
import app.config2.DataLoader
import app.context2.LocationContext
import app.context2.OrderContext
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.installsource.PathUtils
import app.tracking.EventKind
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.util2.BitFlags
import com.google.firebase.analytics.FirebaseAnalytics
import com.teldevo.shared.common.tracking.TrackingScreen

class EventTracker(
    context: Context,
    private val remoteConfig: DataLoader,
    userSession: UserSession,
) : TrackingSink {
    /**
     * Bit values combined in Event.properties: LOCATION_INFO is 1, PRODUCT_INFO is 4 and
     * SIGN_UP_INFO is 8, so no two flags share a bit. EMPTY (0) gives an empty Bundle.
     */
    enum class InfoFlag(val value: Int) {
        EMPTY(0),
        LOCATION_INFO(1),
        PRODUCT_INFO(1 shl 2),
        SIGN_UP_INFO(1 shl 3);
    }

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * A Firebase event to emit; properties holds the InfoFlag bits that select its Bundle
     * contents.
     */
    private data class Event(val name: String, val properties: Int)

    /**
     * Maps a tracking key to the Firebase events logged for it, in list order, so one input can
     * cause several logEvent calls; for example details_open yields details_open, then view_item.
     */
    private val eventMappings = mapOf(
        "search" to listOf(Event("view_search_results", InfoFlag.LOCATION_INFO.value)),
        "go_to_calendar_serp" to listOf(Event("go_to_calendar_serp", InfoFlag.EMPTY.value)),
        "conversion_clickout" to listOf(Event("conversion_clickout", InfoFlag.EMPTY.value)),
        "conversion_inquiry_open" to listOf(Event("conversion_inquiry_open", InfoFlag.EMPTY.value)),
        "conversion_jagermeister_open" to listOf(
            Event("conversion_jagermeister_open", InfoFlag.EMPTY.value),
            Event("begin_checkout", InfoFlag.EMPTY.value),
        ),
        "clickout_first" to listOf(Event("clickout_first", InfoFlag.EMPTY.value)),
        "wishlist_wishlist_add" to listOf(Event("add_to_wishlist", InfoFlag.EMPTY.value)),
        "details_open" to listOf(
            Event("details_open", InfoFlag.EMPTY.value),
            Event("view_item", InfoFlag.EMPTY.value),
        ),
        "details_open_first" to listOf(Event("details_open_first", InfoFlag.EMPTY.value)),
        "booking_completed_jm" to listOf(
            Event("booking_completed_jm", InfoFlag.EMPTY.value),
            Event("purchase", InfoFlag.PRODUCT_INFO.value),
        ),
        "sign_up_sign_up_end_sign_up_success" to listOf(
            Event("sign_up", InfoFlag.SIGN_UP_INFO.value),
        ),
        "push_interaction_open" to listOf(
            Event("push_interaction_open", InfoFlag.EMPTY.value),
        ),
        "device_process_death" to listOf(
            Event("device_process_death", InfoFlag.EMPTY.value),
        ),
    )

    private fun hasInfoFlag(properties: Int, flag: InfoFlag): Boolean = BitFlags.hasFlag(properties, flag.value)

    /**
     * Kinds without a branch return an empty list, so track logs nothing for them.
     */
    private fun resolveMappedEvents(params: TrackingParams): List<Event> {
        val events = mutableListOf<Event>()

        when (params.eventType) {
            EventKind.STRUCTURED -> {
                val keys = PathUtils.getKeys(
                    params,
                    EventParam.CATEGORY,
                    EventParam.ACTION,
                    EventParam.LABEL,
                    EventParam.PROPERTY,
                )
                events.addAll(PathUtils.getMatchingMapValues(eventMappings, *keys).flatten())
            }
            // Skips key building, so every DETAILS_OPEN event yields both details_open and
            // view_item.
            EventKind.DETAILS_OPEN -> {
                eventMappings["details_open"]?.let { events.addAll(it) }
            }
            EventKind.CONVERSION -> {
                val keys = PathUtils.getKeysWithPrefix(
                    "conversion",
                    params,
                    EventParam.CATEGORY,
                )
                events.addAll(PathUtils.getMatchingMapValues(eventMappings, *keys).flatten())
            }
            EventKind.SEARCH -> {
                // Events with category live_search are dropped here and never produce
                // view_search_results.
                if (params.getStringParam(EventParam.CATEGORY) != "live_search") {
                    val keys = PathUtils.getKeysWithPrefix(
                        "search",
                        params,
                        EventParam.CATEGORY,
                        EventParam.NAME,
                    )
                    events.addAll(PathUtils.getMatchingMapValues(eventMappings, *keys).flatten())
                }
            }
            EventKind.PUSH -> {
                val keys = PathUtils.getKeysWithPrefix(
                    "push",
                    params,
                    EventParam.CATEGORY,
                    EventParam.ACTION,
                )
                events.addAll(PathUtils.getMatchingMapValues(eventMappings, *keys).flatten())
            }
            else -> {}
        }

        return events
    }

    /**
     * Each set flag adds its fields only when the needed context or value exists; otherwise the
     * Bundle stays empty.
     */
    private fun buildEventBundle(params: TrackingParams, properties: Int): Bundle {
        val bundle = Bundle()

        if (hasInfoFlag(properties, InfoFlag.LOCATION_INFO)) {
            params.getContext(LocationContext::class.java)?.locationName?.let {
                bundle.putString("search_term", it)
            }
        }

        if (hasInfoFlag(properties, InfoFlag.PRODUCT_INFO)) {
            params.getContext(OrderContext::class.java)?.let { context ->
                val rate = (remoteConfig.load(
                    FeatureFlag.JmBookingRevShare,
                ) as String).toDouble()
                bundle.putString("currency", "EUR")
                bundle.putDouble("value", context.priceInEur * rate / 100)
            }
        }

        // A sign-up without params.value is still logged, just with no method.
        if (hasInfoFlag(properties, InfoFlag.SIGN_UP_INFO) && params.value != null) {
            bundle.putString("method", params.value)
        }
        return bundle
    }

    override fun setUserId(userId: String) {
        // Intentionally empty
    }

    override fun dispatch(attributes: List<UserAttribute>) {
        // Intentionally empty
    }

    /**
     * Each mapped event gets its own Bundle built from the same params; event and screen are not
     * used.
     */
    override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
        val mappedEvents = resolveMappedEvents(params)
        for (mappedEvent in mappedEvents) {
            val bundle = buildEventBundle(params, mappedEvent.properties)
            firebaseAnalytics.logEvent(mappedEvent.name, bundle)
        }
    }
}
