/*
 * Forwards the app's analytics events and user attributes to Braze, and sets up the Braze SDK
 * once, when an instance is built. The constructor fills a fixed table that maps tracker keys to
 * Braze event names with option bitmasks. It then configures and obtains the Braze instance, hooks
 * it into activity lifecycles, fetches the advertising id in the background and stores the Braze
 * device id. Each tracked event is first filtered by location and then resolved, by its kind, to
 * zero or more table entries. For each entry a property set is built from the params according to
 * that entry's bitmask, then logged and sent. User attributes are mapped one at a time onto the
 * current Braze user.
 */
package qa

import android.app.Application
import android.util.Log
import androidx.collection.SimpleArrayMap
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.tracking.attribute.TrackingParam
import app.tracking.attribute.UserAttribute
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.models.outgoing.BrazeProperties
import com.braze.support.BrazeLogger
import com.teldevo.shared.common.model.LocationDetails
import com.teldevo.shared.common.tracking.TrackingScreen
import app.context2.CalendarContext
import app.context2.LocationContext
import app.context2.OfferDetailsContext
import app.di.AppConfig
import app.di.UserSession
import app.context.toDate
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.format.DateTimeFormatter
import app.logging.AppLogger
import app.installsource.PathUtils
import app.feed.offers.OfferCollection
import com.teldevo.R
import app.state.AppPersistentState
import app.tracking.EventKind
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.util2.BitFlags
import app.util2.BuildInfo

/**
 * As a TrackingSink it receives events and attributes from whichever tracker it is added to, and
 * building it has SDK side effects through the init block.
 */
class BrazeEventTracker(
    context: Application,
    localConfig: AppConfig,
    userSession: UserSession,
    appPersistentState: AppPersistentState,
    private val locations: OfferCollection,
) : TrackingSink {

    /**
     * These immutable formatters are shared by every event to split check-in and check-out dates
     * into zero-padded parts, so the 7th of March gives "03" for the month and "07" for the day.
     */
    private val yearFormat = DateTimeFormatter.ofPattern("yyyy")
    private val monthFormat = DateTimeFormatter.ofPattern("MM")
    private val dayFormat = DateTimeFormatter.ofPattern("dd")
    /**
     * Maps tracker keys to Braze events; it is filled only in the init block and read by
     * getMatchingEvents, so a key with no entry here sends nothing.
     */
    private val eventMappings = SimpleArrayMap<String, CustomEvent>()
    private val braze: Braze

    init {
        // OFFER_SET is 0x01 | 0x04 | 0x08 = 0x0D, so opening details asks for location, calendar
        // and offer properties.
        eventMappings.put(
            "details_open",
            CustomEvent(
                name = "app.details_open",
                options = EventOption.OFFER_SET.flags
            )
        )
        // SEARCH_SET (0x05) plus CATEGORY (0x10) and NAME (0x20) gives 0x35: location, dates,
        // category and name, but no offer data.
        eventMappings.put(
            "search",
            CustomEvent(
                name = "app.search",
                options = EventOption.SEARCH_SET.flags or
                        EventOption.CATEGORY.flags or
                        EventOption.NAME.flags
            )
        )
        // 0x0D | 0x10 = 0x1D: the full offer set plus the category.
        eventMappings.put(
            "conversion",
            CustomEvent(
                name = "app.conversion",
                options = EventOption.OFFER_SET.flags or
                        EventOption.CATEGORY.flags
            )
        )
        eventMappings.put(
            "clickout_first",
            CustomEvent(
                name = "app.structured.clickout.first",
                options = EventOption.OFFER_SET.flags
            )
        )
        eventMappings.put(
            "booking_completed_jm",
            CustomEvent(
                name = "app.structured.booking.completed.jm",
                options = EventOption.OFFER_SET.flags or
                        EventOption.CATEGORY.flags
            )
        )
        eventMappings.put(
            "wishlist_wishlist_add",
            CustomEvent(
                name = "app.structured.wishlist.wishlist_add",
                options = EventOption.OFFER_SET.flags
            )
        )
        // EMPTY sets no option bits, so the entries from here on ask for no property groups.
        eventMappings.put(
            "sign_up_sign_up_end_sign_up_success",
            CustomEvent(
                name = "app.structured.sign_up.sign_up_end.sign_up_success",
                options = EventOption.EMPTY.flags
            )
        )
        eventMappings.put(
            "sign_up_sign_up_end_sign_up_first_success",
            CustomEvent(
                name = "app.structured.sign_up.sign_up_end.sign_up_first_success",
                options = EventOption.EMPTY.flags
            )
        )
        eventMappings.put(
            "offer_clickout_jm_close",
            CustomEvent(
                name = "app.structured.offer_clickout_jm.close",
                options = EventOption.EMPTY.flags
            )
        )
        eventMappings.put(
            "booking_details_open",
            CustomEvent(
                name = "app.structured.booking_details.open",
                options = EventOption.EMPTY.flags
            )
        )

        // Automatic Firebase registration is off, so the push token must be handed to Braze
        // explicitly, as BrazeIntegration.onTokenRefreshed does; getColor without a theme is
        // deprecated, hence the suppression.
        val brazeConfig = BrazeConfig.Builder()
            .setApiKey(localConfig.brazeApiKey)
            .setCustomEndpoint(localConfig.brazeServerEndpoint)
            .setIsFirebaseCloudMessagingRegistrationEnabled(false)
            .setFirebaseCloudMessagingSenderIdKey(localConfig.firebaseSenderId)
            .setHandlePushDeepLinksAutomatically(true)
            .setPushDeepLinkBackStackActivityEnabled(false)
            .setDefaultNotificationAccentColor(@Suppress("DEPRECATION") context.resources.getColor(R.color.accent))
            .setSmallNotificationIcon(context.resources.getResourceEntryName(R.drawable.ic_push_notification))
            .setTriggerActionMinimumTimeIntervalSeconds(1)
            .build()
        // configure has to run before getInstance so that the instance is created with this
        // configuration.
        Braze.configure(context, brazeConfig)

        braze = Braze.getInstance(context)
        // In release builds the level sits above every Log priority, which silences SDK logging;
        // other builds log INFO and up.
        BrazeLogger.logLevel = if (BuildInfo.isRelease()) Int.MAX_VALUE else Log.INFO

        // Hooks Braze into every activity's lifecycle so the SDK can follow app sessions and
        // screens.
        context.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))

        // getAdvertisingIdInfo blocks and must not run on the main thread, so it runs on the
        // computation scheduler; a null id leaves Braze unchanged, and a failure is only logged.
        Single.create<AdvertisingIdClient.Info> { emitter ->
            emitter.onSuccess(AdvertisingIdClient.getAdvertisingIdInfo(context))
        }
            .subscribeOn(Schedulers.computation())
            .subscribe({ advertisingIdInfo ->
                advertisingIdInfo.id?.let { advertisingId ->
                    Braze.getInstance(context)
                        .setGoogleAdvertisingId(advertisingId, advertisingIdInfo.isLimitAdTrackingEnabled)
                }
            }, { e ->
                AppLogger.instance.error(e, "Failed to get advertising id")
            })

        // Stores the Braze device id in persistent state; this needs braze, which is assigned
        // above.
        appPersistentState.setBrazeDeviceId(braze.deviceId)
    }

    /**
     * Attributes are applied in list order, so a later attribute of the same type overwrites an
     * earlier one on the Braze user.
     */
    override fun dispatch(attributes: List<UserAttribute>) {
        for (attribute in attributes) {
            setUserAttribute(attribute)
        }
    }

    /**
     * changeUser switches the Braze profile that later events and attributes are recorded against.
     */
    override fun setUserId(userId: String) {
        braze.changeUser(userId)
    }

    /**
     * One tracker event may become several Braze events. Properties are rebuilt for each one
     * because each entry has its own option mask, and kinds not handled in getMatchingEvents give
     * an empty list, so nothing is sent.
     */
    override fun track(
        event: InternalEvent,
        screen: TrackingScreen,
        params: TrackingParams,
    ) {
        if (!isTrackingEnabled(params)) {
            return
        }

        val events = getMatchingEvents(params)
        for (customEvent in events) {
            val eventAttributes = buildEventProperties(params, customEvent.options)
            AppLogger.instance.info(
                "Tracked an Braze event. Event name: %s, attributes: %s",
                customEvent.name,
                eventAttributes.forJsonPut().toString()
            )
            braze.logCustomEvent(customEvent.name, eventAttributes)
        }
    }

    // Events for this one location are not sent to Braze.
    private fun isTrackingEnabled(params: TrackingParams): Boolean {
        val locationContext = params.getContext(LocationContext::class.java)
        // A missing LocationContext counts as allowed, so events that carry no location are not
        // filtered here.
        return locationContext == null || locationContext.locationId != "56a734605eeb5"
    }

    /**
     * Passes the option's mask to BitFlags.hasFlag; composite options such as OFFER_SET pass
     * several bits at once.
     */
    private fun hasOption(opts: Int, option: EventOption): Boolean {
        return BitFlags.hasFlag(opts, option.flags)
    }

    private fun getMatchingEvents(params: TrackingParams): List<CustomEvent> {
        val events = mutableListOf<CustomEvent>()
        // DETAILS_OPEN uses one fixed key. STRUCTURED builds keys from category, action, label and
        // property, while CONVERSION and SEARCH build them under a prefix; whatever keys PathUtils
        // returns are matched against eventMappings.
        when (params.eventType) {
            EventKind.DETAILS_OPEN -> {
                eventMappings["details_open"]?.let { events.add(it) }
            }

            EventKind.STRUCTURED -> {
                val keys = PathUtils.getKeys(
                    params,
                    EventParam.CATEGORY,
                    EventParam.ACTION,
                    EventParam.LABEL,
                    EventParam.PROPERTY
                )
                events.addAll(PathUtils.getMatchingValues(eventMappings, *keys))
            }

            EventKind.CONVERSION -> {
                val keys = PathUtils.getKeysWithPrefix(
                    "conversion",
                    params,
                    EventParam.CATEGORY
                )
                events.addAll(PathUtils.getMatchingValues(eventMappings, *keys))
            }

            EventKind.SEARCH -> {
                // Searches whose category is "live_search" are skipped; a null category is not
                // equal to it and so still goes on to the lookup.
                if (params.getStringParam(EventParam.CATEGORY) != "live_search") {
                    val keys = PathUtils.getKeysWithPrefix(
                        "search",
                        params,
                        EventParam.CATEGORY,
                        EventParam.NAME
                    )
                    events.addAll(PathUtils.getMatchingValues(eventMappings, *keys))
                }
            }

            else -> {}
        }

        return events
    }

    /**
     * Each option bit adds its own group of properties, and a group whose context or param is
     * missing adds nothing, so the result may be empty.
     */
    private fun buildEventProperties(params: TrackingParams, options: Int): BrazeProperties {
        val properties = BrazeProperties()

        if (hasOption(options, EventOption.LOCATION_INFO)) {
            params.getContext(LocationContext::class.java)?.let { locationContext ->
                val locationId = locationContext.locationId
                properties.addProperty("app.location_id", locationId)
                // The image URL comes from the offer collection, not the context: the first entry
                // filtered by this id, if there is one, supplies its medium image.
                val location = locations.filterOffers(listOf(locationId)).firstOrNull() as LocationDetails?
                location?.image?.medium?.let { imageUrl ->
                    properties.addProperty("app.location_image_url", imageUrl)
                }
            }
            params.getContext(LocationContext::class.java)?.locationName?.let { locationName ->
                properties.addProperty("app.location_name", locationName)
            }
        }

        if (hasOption(options, EventOption.CALENDAR_INFO)) {
            params.getContext(CalendarContext::class.java)?.let { calendarContext ->
                properties.addProperty("app.check_in_date", calendarContext.checkInDate.toDate())
                properties.addProperty("app.check_out_date", calendarContext.checkOutDate.toDate())
                properties.addProperty("app.duration_in_days", calendarContext.duration)

                val checkInDate = calendarContext.checkInDate
                properties.addProperty("app.check_in.yyyy", yearFormat.format(checkInDate))
                properties.addProperty("app.check_in.mm", monthFormat.format(checkInDate))
                properties.addProperty("app.check_in.dd", dayFormat.format(checkInDate))

                val checkOutDate = calendarContext.checkOutDate
                properties.addProperty("app.check_out.yyyy", yearFormat.format(checkOutDate))
                properties.addProperty("app.check_out.mm", monthFormat.format(checkOutDate))
                properties.addProperty("app.check_out.dd", dayFormat.format(checkOutDate))
            }
        }

        if (hasOption(options, EventOption.OFFER_INFO)) {
            // The offer context is fetched again for each field, and each field is added only when
            // it is non-null.
            params.getContext(OfferDetailsContext::class.java)?.id?.let { offerId ->
                properties.addProperty("app.offer_id", offerId)
            }
            params.getContext(OfferDetailsContext::class.java)?.pricePerNight?.let { price ->
                properties.addProperty("app.offer_price_in_eur", price.toInt())
            }
            params.getContext(OfferDetailsContext::class.java)?.imageUrl?.let { imageUrl ->
                properties.addProperty("app.offer_image_url", imageUrl)
            }
        }

        if (hasOption(options, EventOption.CATEGORY)) {
            params.getStringParam(EventParam.CATEGORY)?.let { category ->
                properties.addProperty("app.category", category)
            }
        }

        if (hasOption(options, EventOption.NAME)) {
            params.getStringParam(EventParam.NAME)?.let { name ->
                properties.addProperty("app.name", name)
            }
        }

        return properties
    }

    /**
     * currentUser may be null, and then every branch below drops its attribute without any error.
     */
    private fun setUserAttribute(attribute: UserAttribute) {
        when (attribute.type) {
            TrackingParam.TEXT_MARKET ->
                braze.currentUser?.setCustomUserAttribute(UserAttributeKey.MARKET.value, attribute.value.text)

            TrackingParam.TEXT_LOCALE ->
                braze.currentUser?.setCustomUserAttribute(UserAttributeKey.LOCALE.value, attribute.value.text)

            TrackingParam.TEXT_CURRENCY ->
                braze.currentUser?.setCustomUserAttribute(
                    UserAttributeKey.CURRENCY.value,
                    attribute.value.text
                )

            TrackingParam.NUMBER_LAUNCH_COUNT ->
                braze.currentUser?.setCustomUserAttribute(
                    UserAttributeKey.LAUNCH_COUNT.value,
                    attribute.value.number
                )

            TrackingParam.NUMBER_VERSION_CODE ->
                braze.currentUser?.setCustomUserAttribute(
                    UserAttributeKey.APP_VERSION_CODE.value,
                    attribute.value.number
                )

            TrackingParam.FLAG_USER_LOGGED_IN ->
                braze.currentUser?.setCustomUserAttribute(
                    UserAttributeKey.USER_LOGGED_IN.value,
                    attribute.value.flag
                )

            // The install id is stored both as a custom attribute and as a user alias under the
            // label app.install_id, so the install can also be found by alias in Braze.
            TrackingParam.TEXT_INSTALL_ID -> {
                val alias = attribute.value.text
                braze.currentUser?.setCustomUserAttribute(
                    UserAttributeKey.USER_ALIAS_NAME.value,
                    alias
                )
                braze.currentUser?.addAlias(alias, UserAttributeKey.USER_ALIAS_NAME.value)
            }
        }
    }

    /**
     * name is what Braze receives; options is an EventOption bitmask read by buildEventProperties.
     */
    private data class CustomEvent(val name: String, val options: Int)

    /**
     * Single-bit options each pick one property group; SEARCH_SET and OFFER_SET are ORs of those
     * bits, 0x05 and 0x0D.
     */
    enum class EventOption(val flags: Int) {
        EMPTY(0x00),
        LOCATION_INFO(0x01),
        CALENDAR_INFO(0x04),
        OFFER_INFO(0x08),
        CATEGORY(0x10),
        NAME(0x20),
        SEARCH_SET(LOCATION_INFO.flags or CALENDAR_INFO.flags),
        OFFER_SET(LOCATION_INFO.flags or CALENDAR_INFO.flags or OFFER_INFO.flags)
    }

    /**
     * Names of custom attributes on the Braze user; USER_ALIAS_NAME also serves as the alias
     * label.
     */
    enum class UserAttributeKey(val value: String) {
        MARKET("app.market"),
        LOCALE("app.locale"),
        CURRENCY("app.currency"),
        LAUNCH_COUNT("app.launch_count"),
        APP_VERSION_CODE("app.version_code"),
        USER_LOGGED_IN("app.user_logged_in"),
        USER_ALIAS_NAME("app.install_id")
    }
}
