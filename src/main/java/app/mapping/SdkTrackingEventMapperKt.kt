/*
 * Copies a SnowPlowEvent's schema and data map unchanged into an SdkTrackingEvent.
 */
package app.mapping

import app.performance.SnowPlowEvent

fun SnowPlowEvent.toSdkTrackingEvent() = SdkTrackingEvent(
    schema = schema,
    dataMap = dataMap
)
