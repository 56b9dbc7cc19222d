/*
 * Builds the list of Snowplow self-describing contexts attached to one tracked event.
 * buildContexts adds a global context (device, user, screen id, marketing params) and an
 * app-global context (build, network, locale, device, theme, region) on every call, then adds
 * optional contexts only when TrackingParams carries the matching context object or extras.
 * Contexts built from raw JSON strings are dropped with a logged error when the JSON is malformed.
 * Story contexts are checked field by field and throw DataValidationException, which aborts the
 * whole build. The order of the list follows the order of calls in buildContexts.
 */
package app.tracking6

import android.text.TextUtils
import app.context2.AnalyticsContext
import app.context2.DeepLinkContext
import app.context2.OfferAnalyticsContext
import app.context2.SearchFeedTracking
import app.context2.StoryElementTracking
import app.context2.StoryLinkTracking
import app.di.AnalyticsSink
import app.di.UserSession
import app.errors2.HtgErrorUtils
import app.format.EnvironmentSettings
import app.installsource.InstallationSourceProvider
import app.logging.AppLogger
import app.search.util.IdGenerator
import app.state.AppPersistentState
import app.theme.ThemeProvider
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.TrackingParams
import app.util2.BuildInfo
import app.util2.DeviceUtils
import app.util2.NetworkUtils
import app.util2.ScreenInfo
import com.teldevo.MainApplication
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.shared.common.util.StringFormat
import com.teldevo.tracker.DataValidationException
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.payload.TrackerPayload
import org.json.JSONException
import org.json.JSONObject
import tracking2.SdkTrackingContext
import wishlist.WishlistEntry

class ContextBuilder(
    private val environmentSettings: EnvironmentSettings,
    private val userSession: UserSession,
    private val appPersistentState: AppPersistentState,
    private val currentThemeInteractor: ThemeProvider,
    private val abTestsManager: AnalyticsSink,
    private val installationSourceProvider: InstallationSourceProvider
) {

    // Placeholder for fields that are explicitly sent as null
    enum class NullValue {
        INSTANCE;

        /**
         * Returns the text null, so any code that renders the value as a string shows null rather
         * than the enum constant name.
         */
        override fun toString(): String = "null"
    }

    /**
     * Global and app-global contexts always come first; each optional builder returns null when
     * its source data is absent, and only non-null results are added.
     */
    fun buildContexts(screen: TrackingScreen, event: InternalEvent, params: TrackingParams): List<SelfDescribingJson> {
        val contexts = mutableListOf<SelfDescribingJson>()
        contexts += buildGlobalContext(event, screen, params)
        contexts += buildAppGlobalContext()
        // The offer details context is built only on these four detail screens; on any other
        // screen a detailsId extra is ignored.
        if (screen == TrackingScreen.DETAILS
            || screen == TrackingScreen.WISHLIST_DETAILS
            || screen == TrackingScreen.POPULAR_DETAILS
            || screen == TrackingScreen.RECENT_DETAILS
        ) {
            buildOfferDetailsContext(params)?.let(contexts::add)
        }
        buildWishlistContext(params.wishListAnalytics)?.let(contexts::add)
        buildOfferContext(params)?.let(contexts::add)
        buildSearchAnalyticsContext(params)?.let(contexts::add)
        buildSearchContext(params)?.let(contexts::add)
        buildStoryElementContext(params)?.let(contexts::add)
        buildStoryItemContext(params)?.let(contexts::add)
        // SDK-supplied contexts go last, one per entry that parses.
        contexts += buildListContexts(params)
        return contexts
    }

    /**
     * Needs both the alt search schema and the search data on AnalyticsContext; if either is null,
     * or the data is not valid JSON, no context is added.
     */
    private fun buildSearchContext(params: TrackingParams): SelfDescribingJson? {
        return params.getContext(AnalyticsContext::class.java)
            ?.takeIf {
                val altSearchSchema = it.analyticsData.settings?.schema?.altSearch
                altSearchSchema != null && it.analyticsData.search?.data != null
            }
            ?.let { parseContext(it.analyticsData.settings?.schema?.altSearch!!, it.analyticsData.search?.data!!) }
    }

    /**
     * Each SdkTrackingContext is parsed on its own, so a malformed entry is skipped and logged
     * without losing the others; with none present the result is empty.
     */
    private fun buildListContexts(params: TrackingParams): List<SelfDescribingJson> {
        val contexts = mutableListOf<SelfDescribingJson>()
        for (sdkContext in params.getContextsOfType(SdkTrackingContext::class.java)) {
            parseContext(sdkContext.jsonSchema, sdkContext.jsonData)?.let(contexts::add)
        }
        return contexts
    }

    /**
     * Marketing fields from a deep link are merged into this same payload after the screen id is
     * settled.
     */
    private fun buildGlobalContext(event: InternalEvent, screen: TrackingScreen, params: TrackingParams): SelfDescribingJson {
        val globalJson = TrackerPayload().apply {
            add("device", if (ScreenInfo.instance.isTablet) "tablet" else "mobile")
            add("uref", userSession.id)
            // Sends 1 for signed-in sessions and null otherwise.
            add("ulog", if (userSession.isSignedIn) "1" else null)
            add("content", params.getStringParam(EventParam.PAGE_VIEW))
            // abVariations is omitted entirely when the name is blank.
            if (abTestsManager.name().isNotBlank()) {
                add("abVariations", abTestsManager.name())
            }
            val screenId = params.screenId
            // A missing or blank screen id is replaced by a fresh random UUID, which is also
            // written back onto the screen object, so later readers of that screen see the same
            // id.
            if (screenId == null || screenId.isBlank()) {
                // Error, performance and push events are expected to arrive without a screen id,
                // so only other events are logged.
                if (event != InternalEvent.ERROR_EVENT && event != InternalEvent.PERFORMANCE_EVENT && event != InternalEvent.PUSH_EVENT) {
                    AppLogger.log("ScreenId is null: %s %s %s", event, screen, params)
                }
                screen.screenId = IdGenerator.randomUuid()
                // The screen id is written straight into the payload map rather than through add.
                map["screenId"] = screen.screenId!!
            } else {
                map["screenId"] = screenId
            }
        }
        addMarketingParams(globalJson, params)
        return buildContext(TrackingContextSchema.CONTEXT_GLOBAL, globalJson)
    }

    private fun buildAppGlobalContext(): SelfDescribingJson {
        val appGlobalJson = TrackerPayload().apply {
            val versionCode = BuildInfo.getVersionCode()
            add("versionName", BuildInfo.getVersionName())
            // A version code of -1 is reported as 0.
            add("versionCode", if (versionCode == -1) 0 else versionCode)

            add("environment", BuildInfo.getBuildType())
            // Connection type and subtype are added only when NetworkUtils returns a value.
            NetworkUtils.getConnectionType()?.let { add("connectionType", it.toString()) }
            NetworkUtils.getCellularGeneration()?.let { add("connectionSubType", it.toString()) }
            add("country", environmentSettings.countryLocale)
            add("language", environmentSettings.language)
            add("currency", environmentSettings.currency)
            val deviceLocale = environmentSettings.locale.toLanguageTag()
            // The language tag has hyphens turned into underscores, e.g. en-US becomes en_US, then
            // is limited to 7 characters; an empty tag leaves the key out.
            if (!TextUtils.isEmpty(deviceLocale)) {
                add("deviceLocale", StringFormat.trim(deviceLocale.replace("-", "_"), 7))
            }
            add("deviceModel", DeviceUtils.getDeviceName())
            // Counts as foreground only while the application has a current activity.
            add("appState", if (MainApplication.requireInstance().hasCurrentActivity()) "foreground" else "background")
            add("deviceOrientation", if (ScreenInfo.instance.isLandscape) "landscape" else "portrait")
            add("store", installationSourceProvider.getSource())
            add("market", StringFormat.trim(environmentSettings.marketId, 32))
            // putTruncated leaves out null or blank values, so these four keys may be absent.
            putTruncated("brazeDeviceId", appPersistentState.brazeDeviceId, 36)
            putTruncated("installId", appPersistentState.installId, 36)
            putTruncated("theme", currentThemeInteractor.getResolvedTheme().name.lowercase(), 16)
            putTruncated("region", regionOf(environmentSettings), 16)
        }
        return buildContext(TrackingContextSchema.CONTEXT_APP_GLOBAL, appGlobalJson)
    }

    /**
     * Same pattern as buildSearchContext but reads the search schema from SearchFeedTracking; a
     * missing schema or missing data yields null.
     */
    private fun buildSearchAnalyticsContext(params: TrackingParams): SelfDescribingJson? {
        val feedTracking = params.getContext(SearchFeedTracking::class.java)
        if (feedTracking?.analyticsData?.settings?.schema?.search == null || feedTracking.analyticsData?.search?.data == null) {
            return null
        }
        return parseContext(feedTracking.analyticsData?.settings?.schema?.search!!, feedTracking.analyticsData?.search?.data!!)
    }

    /**
     * Returns null when no StoryElementTracking is attached; otherwise every field goes through
     * putValidatedParam, so a single invalid field throws and fails the whole buildContexts call.
     */
    private fun buildStoryElementContext(params: TrackingParams): SelfDescribingJson? {
        val storyElementTracking = params.getContext(StoryElementTracking::class.java) ?: return null
        return TrackerPayload().apply {
            putValidatedParam(SnowplowContextKey.STORY_ID, storyElementTracking.storyId)
            putValidatedParam(SnowplowContextKey.ELEMENT_ID, storyElementTracking.trackingId)
            putValidatedParam(SnowplowContextKey.LOCATION_ID, storyElementTracking.sourceId)
            putValidatedParam(SnowplowContextKey.POSITION, storyElementTracking.index)
            putValidatedParam(SnowplowContextKey.LAYOUT_TYPE, storyElementTracking.layoutType)
            putValidatedParam(SnowplowContextKey.SUB_LAYOUT_TYPE, storyElementTracking.subtitle)
            putValidatedParam(SnowplowContextKey.TITLE, storyElementTracking.title)
            putValidatedParam(SnowplowContextKey.TAGS, storyElementTracking.tags)
            putValidatedParam(SnowplowContextKey.TYPE, storyElementTracking.elementType)
            putValidatedParam(SnowplowContextKey.PLACEMENT, storyElementTracking.screenName)
            putValidatedParam(SnowplowContextKey.ITEMS_COUNT, storyElementTracking.itemsCount)
        }.let { buildContext(TrackingContextSchema.STORY_ELEMENT, it) }
    }

    /**
     * Same validation as the story element context, but keyed by SnowplowItemKey and including the
     * link.
     */
    private fun buildStoryItemContext(params: TrackingParams): SelfDescribingJson? {
        val storyElementLinkTracking = params.getContext(StoryLinkTracking::class.java) ?: return null
        return TrackerPayload().apply {
            putValidatedParam(SnowplowItemKey.STORY_ID, storyElementLinkTracking.storyId)
            putValidatedParam(SnowplowItemKey.ELEMENT_ID, storyElementLinkTracking.trackingId)
            putValidatedParam(SnowplowItemKey.LOCATION_ID, storyElementLinkTracking.sourceId)
            putValidatedParam(SnowplowItemKey.POSITION, storyElementLinkTracking.index)
            putValidatedParam(SnowplowItemKey.TAGS, storyElementLinkTracking.tags)
            putValidatedParam(SnowplowItemKey.LINK, storyElementLinkTracking.link)
            putValidatedParam(SnowplowItemKey.ITEMS_COUNT, storyElementLinkTracking.itemsCount)
        }.let { buildContext(TrackingContextSchema.STORY_ELEMENT_ITEM, it) }
    }

    /**
     * Only JSONException is caught; it is logged under the tracker category and the context is
     * dropped by returning null.
     */
    private fun parseContext(jsonSchema: String, dataJson: String): SelfDescribingJson? {
        try {
            val data = JSONObject(dataJson)
            return SelfDescribingJson(jsonSchema, data)
        } catch (parseException: JSONException) {
            HtgErrorUtils.logThrowable(IllegalStateException("Failed to parse context: $dataJson", parseException), AppErrorCategory.tracker)
            return null
        }
    }

    /**
     * Null values are skipped unless the param is selected; selected and enabled null values are
     * sent as NullValue, while selected but not enabled ones throw. For non-null values, Ints must
     * lie between order and index inclusive, Strings must be at least order characters long and
     * are cut to index characters, Booleans pass as is, and any other type throws.
     */
    private fun TrackerPayload.putValidatedParam(param: Visibility, value: Any?) {
        if (value != null || param.isSelected) {
            if (value == null && param.isSelected && param.isEnabled) {
                add(param.key, NullValue.INSTANCE)
            } else if (value == null) {
                throwInvalidParam(param)
            } else {
                var isValidValue = true
                if (value is Int) {
                    // With order 1 and index 5, a value of 3 is added, while 0 or 7 throws.
                    if (value < param.order || value > param.index) {
                        isValidValue = false
                    } else {
                        add(param.key, value)
                    }
                } else if (value is String) {
                    if (value.length < param.order) {
                        isValidValue = false
                    } else {
                        // With order 1 and index 5, abcdefg is sent as abcde, and an empty string
                        // throws before anything is added.
                        add(param.key, value.take(param.index))
                    }
                } else if (value is Boolean) {
                    add(param.key, value)
                } else {
                    throwInvalidParam(param, value)
                }
                if(!isValidValue) {
                    throwInvalidParam(param, value)
                }
            }
        }
    }

    /**
     * Returns null when there is no wishlist entry; otherwise sends its id as ref and its count as
     * itemCount.
     */
    private fun buildWishlistContext(wishListAnalitics: WishlistEntry?): SelfDescribingJson? {
        return wishListAnalitics?.let { buildContext(TrackingContextSchema.CONTEXT_WISHLIST, TrackerPayload().apply {
                    add("ref", it.wishlistId)
                    add("itemCount", it.count)
                }) }
    }

    /**
     * Built only when the detailsId extra is a String; checkIn is limited to 10 characters and
     * skipped when blank.
     */
    private fun buildOfferDetailsContext(params: TrackingParams): SelfDescribingJson? {
        val detailsId = params.extra["detailsId"] as? String
        detailsId?.let {
            return buildContext(TrackingContextSchema.CONTEXT_APP_OFFER_DETAILS, TrackerPayload().apply {
                putTruncated("detailsId", it, 32)
                putTruncated("checkIn", params.extra["selected_arrival"] as? String, 10)
                val duration = params.extra["selected_duration"] as? Number
                // Duration is truncated to an Int, e.g. 2.7 becomes 2, and is left out when it is
                // zero or negative.
                if (duration != null && duration.toInt() > 0) {
                    add("duration", duration.toInt())
                }
            })
        }
        return null
    }

    /**
     * Parses the offer analytics JSON and adds position when count is zero or more, so position 0
     * is kept; a JSONException is logged and yields null.
     */
    private fun buildOfferContext(params: TrackingParams): SelfDescribingJson? {
        val dataContext = params.getContext(OfferAnalyticsContext::class.java)
        if (dataContext != null) {
            try {
                val json = JSONObject(dataContext.analytics)
                val position = dataContext.count
                if (position != null && position >= 0) {
                    json.put("position", position)
                }
                return SelfDescribingJson(dataContext.analyticsSchema, json)
            } catch (parseException: JSONException) {
                HtgErrorUtils.logThrowable(IllegalStateException("Failed to parse offer context for: ${dataContext.analytics}", parseException), AppErrorCategory.tracker)
            }
        }
        return null
    }

    /**
     * Reports eu or non_eu according to EnvironmentSettings.isFromEu.
     */
    private fun regionOf(settings: EnvironmentSettings): String {
        return if (settings.isFromEu()) "eu" else "non_eu"
    }

    /**
     * Always throws; the value defaults to null for the case where a required value is missing.
     */
    private fun throwInvalidParam(param: Visibility, value: Any? = null) {
        throw DataValidationException("$param data is incorrect, value: $value")
    }

    /**
     * Null or blank values add no key at all; other values are shortened to the given length
     * through StringFormat.trim.
     */
    private fun TrackerPayload.putTruncated(key: String, value: String?, length: Int) {
        if (!value.isNullOrBlank()) {
            add(key, StringFormat.trim(value, length))
        }
    }

    /**
     * Pairs the schema URI of the chosen TrackingContextSchema with the payload.
     */
    private fun buildContext(schema: TrackingContextSchema, jsonPayload: TrackerPayload): SelfDescribingJson {
        return SelfDescribingJson(schema.getSchemaUri(), jsonPayload)
    }

    /**
     * Without a DeepLinkContext no marketing keys are added; with one, each blank field is still
     * left out.
     */
    private fun addMarketingParams(json: TrackerPayload, params: TrackingParams) {
        val deepLinkContext = params.getContext(DeepLinkContext::class.java) ?: return
        json.putTruncated("mktAdword", deepLinkContext.adword, 256)
        json.putTruncated("mktCampaign", deepLinkContext.campaign, 256)
        json.putTruncated("mktAsp", deepLinkContext.mktasp, 512)
        json.putTruncated("mktGclid", deepLinkContext.gclid, 512)
        json.putTruncated("mktNewsletter", deepLinkContext.newsletter, 256)
    }

    private companion object
}
