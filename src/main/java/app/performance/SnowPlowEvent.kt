package app.performance

/**
 * Data class representing a SnowPlow event with schema and data map.
 *
 * @property schema Schema identifier for the event
 * @property dataMap Map containing the event data
 */
data class SnowPlowEvent(val schema: String, val dataMap: Map<String, Any>) {
  // Hashes by schema only.
  override fun hashCode(): Int = schema.hashCode()
}
