/*
 * Each tracked event becomes zero or more AppsFlyer events. The event kind decides which
 * parameters form the lookup keys, the keys that match are mapped through eventMappings, and each
 * mapped name is logged with values built for that name. The feature-flag check comes first in
 * track, so no keys are built while the flag is off. User attributes and user ids are accepted and
 * ignored.
 */
package app.module

import android.content.Context
import app.config2.DataLoader
import app.config2.isConfigDisabled
import app.context2.LocationContext
import app.debugutil.FeatureFlag
import app.installsource.PathUtils
import app.tracking.EventKind
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.teldevo.shared.common.tracking.TrackingScreen

/**
 * Sends the app's conversion events to AppsFlyer, matched by the same keys as the Firebase
 * EventTracker. Nothing is sent while the AppsFlyer flag is disabled.
 */
class AppsFlyerTrackingListener(
    private val context: Context,
    private val remoteConfig: DataLoader,
) : TrackingSink {

    /**
     * Keys are tracking key paths and values are the AppsFlyer event names to log.
     * conversion_clickout is logged under its own name.
     */
    private val eventMappings = mapOf(
        "search" to AFInAppEventType.SEARCH,
        "details_open" to AFInAppEventType.CONTENT_VIEW,
        "wishlist_wishlist_add" to AFInAppEventType.ADD_TO_WISH_LIST,
        "conversion_clickout" to "conversion_clickout",
        "conversion_jagermeister_open" to AFInAppEventType.INITIATED_CHECKOUT,
        "booking_completed_jm" to AFInAppEventType.PURCHASE,
        "sign_up_sign_up_end_sign_up_success" to AFInAppEventType.COMPLETE_REGISTRATION,
    )

    /**
     * Any kind other than these four yields an empty list, so nothing is logged for it.
     */
    private fun resolveMappedEvents(params: TrackingParams): List<String> = when (params.eventType) {
        EventKind.STRUCTURED -> PathUtils.getMatchingMapValues(
            eventMappings,
            *PathUtils.getKeys(params, EventParam.CATEGORY, EventParam.ACTION, EventParam.LABEL, EventParam.PROPERTY),
        )
        // No key lookup is needed here: a details open always maps to the content-view event.
        EventKind.DETAILS_OPEN -> listOfNotNull(eventMappings["details_open"])
        EventKind.CONVERSION -> PathUtils.getMatchingMapValues(
            eventMappings,
            *PathUtils.getKeysWithPrefix("conversion", params, EventParam.CATEGORY),
        )
        EventKind.SEARCH -> PathUtils.getMatchingMapValues(
            eventMappings,
            *PathUtils.getKeysWithPrefix("search", params, EventParam.CATEGORY, EventParam.NAME),
        )
        else -> emptyList()
    }

    /**
     * Only search and registration events get values; every other event is logged with an empty
     * map.
     */
    private fun buildEventValues(eventName: String, params: TrackingParams): Map<String, Any> {
        val values = mutableMapOf<String, Any>()
        if (eventName == AFInAppEventType.SEARCH) {
            // The search string is the location name from the event's LocationContext, added only
            // when that context and its name are present.
            params.getContext(LocationContext::class.java)?.locationName?.let {
                values[AFInAppEventParameterName.SEARCH_STRING] = it
            }
        }
        if (eventName == AFInAppEventType.COMPLETE_REGISTRATION) {
            // The registration method is taken from the event's value, when it has one.
            params.value?.let { values[AFInAppEventParameterName.REGISTRATION_METHOD] = it }
        }
        return values
    }

    override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
        if (remoteConfig.isConfigDisabled(FeatureFlag.AppsFlyer)) return

        // One event can map to several names, and each one is logged separately.
        for (eventName in resolveMappedEvents(params)) {
            AppsFlyerLib.getInstance().logEvent(context, eventName, buildEventValues(eventName, params))
        }
    }

    override fun dispatch(tracks: List<UserAttribute>) {
        // AppsFlyer takes no user attributes.
    }

    override fun setUserId(userId: String) {
        // AppsFlyer takes no user id.
    }
}
