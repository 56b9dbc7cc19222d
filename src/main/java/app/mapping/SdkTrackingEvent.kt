/*
 * Holds a tracking event as a schema name plus a map of field values, any of which may be null.
 */
package app.mapping

data class SdkTrackingEvent(
    val schema: String,
    val dataMap: Map<String, Any?>
)
