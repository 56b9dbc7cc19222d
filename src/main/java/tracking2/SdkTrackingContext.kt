package tracking2

import app.tracking.NamedContext

/**
 * Contains the JSON data and its schema for tracking.
 */
public data class SdkTrackingContext public constructor(
    val jsonData: String,
    val jsonSchema: String
) : NamedContext {

    /**
     * Derived from the data class hashCode, so contexts with equal jsonData and jsonSchema share a
     * name.
     */
    override fun getName(): String =
        hashCode().toString()
}
