/*
 * Holds a title, a nullable text and a disclaimer as one value.
 */
package reviews

internal data class ReviewSummary(
    val title: String,
    val text: String?,
    val disclaimer: String
)
