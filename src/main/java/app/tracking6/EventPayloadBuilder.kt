/*
 * Turns TrackingParams into the Snowplow self-describing event body, choosing one fixed iglu
 * schema for each supported event kind. buildEvent dispatches on eventType, and any kind it does
 * not list throws DataValidationException. Most builders first call requireParams so that a
 * missing mandatory param throws before any payload is built. They then copy params into a
 * TrackerPayload, giving each text field a maximum length and each numeric field a range.
 */
package app.tracking6

import app.tracking.EventKind
import app.tracking.EventParam
import app.tracking.TrackingParams
import com.teldevo.tracker.DataValidationException
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.payload.TrackerPayload

object EventPayloadBuilder {

    /**
     * Its toString returns the text null, so rendering the value as a string shows null rather
     * than the constant name.
     */
    enum class Marker {
        INSTANCE;

        override fun toString(): String = "null"
    }

    /**
     * Each supported kind maps to its own builder and schema; any other kind, including ones added
     * to EventKind later, throws.
     */
    fun buildEvent(params: TrackingParams): SelfDescribingJson {
        return when (val type = params.eventType) {
            EventKind.GENERIC -> buildGenericEvent(params)
            EventKind.CONVERSION -> buildConversionEvent(params)
            EventKind.DETAILS_OPEN -> buildDetailsOpenEvent(params)
            EventKind.OFFER_IMPRESSION -> buildOfferImpressionEvent(params)
            EventKind.SEARCH -> buildSearchEvent(params)
            EventKind.ERROR -> buildErrorEvent(params)
            EventKind.PUSH -> buildPushEvent(params)
            else -> throw DataValidationException("Event ${type.value} type isn't supported")
        }
    }

    private fun buildGenericEvent(params: TrackingParams): SelfDescribingJson {
        // Only cluster is required; action, category, subcategory and label pass
        // includeEmptyString = true, unlike cluster.
        params.requireParams(EventParam.CLUSTER)
        return TrackerPayload().also {
            it.putTextValue(params, "cluster", EventParam.CLUSTER, maximumLength = 64)
            it.putTextValue(params, "action", EventParam.ACTION, maximumLength = 64, includeEmptyString = true)
            it.putTextValue(params, "category", EventParam.CATEGORY, maximumLength = 128, includeEmptyString = true)
            it.putTextValue(params, "subcategory", EventParam.SUBCATEGORY, maximumLength = 128, includeEmptyString = true)
            it.putTextValue(params, "label", EventParam.LABEL, maximumLength = 255, includeEmptyString = true)
        }.let { SelfDescribingJson("iglu:com.teldevo/event-generic/jsonschema/1-0-0", it) }
    }

    private fun buildConversionEvent(params: TrackingParams): SelfDescribingJson {
        // Five params are required; price per night is bounded to 0 through 9999999 and duration
        // to 1 through 9999.
        params.requireParams(EventParam.CATEGORY, EventParam.CLICK_ID, EventParam.UNIT_ID, EventParam.PROVIDER_ID, EventParam.PROVIDER_NAME)
        return TrackerPayload().also {
            it.putTextValue(params, "category", EventParam.CATEGORY, maximumLength = 128)
            it.putTextValue(params, "clickId", EventParam.CLICK_ID, maximumLength = 64)
            it.putTextValue(params, "unitId", EventParam.UNIT_ID, maximumLength = 64)
            it.putTextValue(params, "providerId", EventParam.PROVIDER_ID, maximumLength = 64)
            it.putTextValue(params, "providerName", EventParam.PROVIDER_NAME, maximumLength = 64)
            it.putNumericValue(params, "pricePerNight", EventParam.PRICE_PER_NIGHT, 0, 9999999)
            it.putTextValue(params, "ssa", EventParam.SSA, maximumLength = 255)
            it.putTextValue(params, "ssc", EventParam.SSC, maximumLength = 64)
            it.putTextValue(params, "checkIn", EventParam.CHECK_IN, maximumLength = 10)
            it.putNumericValue(params, "duration", EventParam.DURATION, 1, 9999)
            it.putTextValue(params, "sourceGroup", EventParam.SOURCE_GROUP, maximumLength = 64)
            it.putTextValue(params, "sourceButton", EventParam.SOURCE_BUTTON, maximumLength = 64)
        }.let { SelfDescribingJson("iglu:com.teldevo/event-app-conversion/jsonschema/1-0-1", it) }
    }

    /**
     * No requireParams call here, so both fields are optional and sourceGroup has a tighter
     * 32-character limit than elsewhere.
     */
    private fun buildDetailsOpenEvent(params: TrackingParams): SelfDescribingJson {
        return TrackerPayload().also {
            it.putTextValue(params, "sourceGroup", EventParam.SOURCE_GROUP, maximumLength = 32)
            it.putTextValue(params, "category", EventParam.CATEGORY, maximumLength = 128)
        }.let { SelfDescribingJson("iglu:com.teldevo/event-app-offer-details-open/jsonschema/1-2-0", it) }
    }

    private fun buildOfferImpressionEvent(params: TrackingParams): SelfDescribingJson {
        // Category is required and, unlike in most other events, limited to 64 characters.
        params.requireParams(EventParam.CATEGORY)
        return TrackerPayload().also {
            it.putTextValue(params, "category", EventParam.CATEGORY, maximumLength = 64)
        }.let { SelfDescribingJson("iglu:com.teldevo/event-offer-impression/jsonschema/1-0-0", it) }
    }

    /**
     * No param is required; name and value pass includeEmptyString = true.
     */
    private fun buildSearchEvent(params: TrackingParams): SelfDescribingJson {
        return TrackerPayload().also {
            it.putTextValue(params, "category", EventParam.CATEGORY, maximumLength = 128)
            it.putTextValue(params, "name", EventParam.NAME, maximumLength = 64, includeEmptyString = true)
            it.putTextValue(params, "value", EventParam.VALUE, maximumLength = 255, includeEmptyString = true)
        }.let { SelfDescribingJson("iglu:com.teldevo/event-search/jsonschema/1-0-0", it) }
    }

    private fun buildErrorEvent(params: TrackingParams): SelfDescribingJson {
        // Level, category, subcategory and cause are required; cause and stack trace allow up to
        // 2048 characters, and line is bounded to 0 through 9999.
        params.requireParams(EventParam.LEVEL, EventParam.CATEGORY, EventParam.SUBCATEGORY, EventParam.CAUSE)
        return TrackerPayload().also {
            it.putTextValue(params, "level", EventParam.LEVEL, maximumLength = 16)
            it.putTextValue(params, "category", EventParam.CATEGORY, maximumLength = 128)
            it.putTextValue(params, "subcategory", EventParam.SUBCATEGORY, maximumLength = 128)
            it.putTextValue(params, "cause", EventParam.CAUSE, maximumLength = 2048)
            it.putTextValue(params, "file", EventParam.FILE, maximumLength = 256)
            it.putTextValue(params, "function", EventParam.FUNCTION, maximumLength = 256)
            it.putNumericValue(params, "line", EventParam.LINE_NUMBER, 0, 9999)
            it.putTextValue(params, "stack_trace", EventParam.STACK_TRACE, maximumLength = 2048)
        }.let { SelfDescribingJson("iglu:com.teldevo/event-app-error/jsonschema/1-0-0", it) }
    }

    private fun buildPushEvent(params: TrackingParams): SelfDescribingJson {
        // Category and action are required and each is limited to 32 characters.
        params.requireParams(EventParam.CATEGORY, EventParam.ACTION)
        return TrackerPayload().also {
            it.putTextValue(params, "category", EventParam.CATEGORY, maximumLength = 32)
            it.putTextValue(params, "action", EventParam.ACTION, maximumLength = 32)
            it.putTextValue(params, "sourceButton", EventParam.SOURCE_BUTTON, maximumLength = 64)
            it.putTextValue(params, "provider", EventParam.PROVIDER, maximumLength = 16)
            it.putTextValue(params, "campaignName", EventParam.CAMPAIGN_NAME, maximumLength = 128)
            it.putTextValue(params, "deeplink", EventParam.DEEPLINK, maximumLength = 1024)
            it.putTextValue(params, "title", EventParam.TITLE, maximumLength = 128)
            it.putTextValue(params, "message", EventParam.MESSAGE, maximumLength = 256)
        }.let { SelfDescribingJson("iglu:com.teldevo/event-app-push/jsonschema/1-1-0", it) }
    }
}
