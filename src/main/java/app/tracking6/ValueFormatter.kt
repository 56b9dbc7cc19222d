@file:JvmName("ValueFormatter")

package app.tracking6

import app.tracking.EventParam
import app.tracking.TrackingParams
import com.snowplowanalytics.snowplow.payload.TrackerPayload
import com.teldevo.shared.common.util.StringFormat

/**
 * Only Number params are written, and missing or non-numeric ones write nothing. toInt() drops any
 * fraction first, so 3.9 becomes 3.
 */
fun TrackerPayload.putNumericValue(trackingParams: TrackingParams, key: String, eventParam: EventParam, min: Int, max: Int) {
    val param = trackingParams.getParam(eventParam)
    if (param is Number) {
        add(key, param.toInt().coerceIn(min, max))
    }
}

// Writes the trimmed text; a blank text writes the missing marker only when asked to
fun TrackerPayload.putTextValue(
    trackingParams: TrackingParams,
    key: String,
    eventParam: EventParam,
    maximumLength: Int,
    includeEmptyString: Boolean = false
) {
    val stringParam = trackingParams.getStringParam(eventParam)
    if (stringParam == null || stringParam.isBlank()) {
        // When includeEmptyString is false, a blank or null text leaves the key unset.
        if (includeEmptyString) {
            add(key, EventPayloadBuilder.Marker.INSTANCE)
        }
    } else {
        add(key, StringFormat.trim(stringParam, maximumLength))
    }
}
