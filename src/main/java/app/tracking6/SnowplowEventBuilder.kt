/*
 * Wraps a prebuilt SdkTrackingEvent taken from SNOWPLOW_EVENT_DATA as a self-describing event,
 * using its own schema and data map; a missing param throws DataValidationException.
 */
package app.tracking6

import app.mapping.SdkTrackingEvent
import app.tracking.EventParam
import app.tracking.TrackingParams
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

object SnowplowEventBuilder {
    fun buildSnowplowEvent(params: TrackingParams): SelfDescribingJson {
        params.requireParams(EventParam.SNOWPLOW_EVENT_DATA)
        return params.getParam(EventParam.SNOWPLOW_EVENT_DATA)
            .let { it as SdkTrackingEvent }
            .let { SelfDescribingJson(it.schema, it.dataMap) }
    }
}
