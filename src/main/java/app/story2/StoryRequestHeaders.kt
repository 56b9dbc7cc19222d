/*
 * Sends one If-Match header whose value lists, joined by commas, the story element type names this
 * client supports.
 */
package app.story2

import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder

object StoryRequestHeaders {
    private val supportedElementTypes = listOf(
        "story-element-intro-v1",
        "story-element-text-image-v1",
        "story-element-related-stories-v1",
        "story-element-related-stories-collection-v1",
    )

    fun buildHeaders(): Headers {
        val builder = HeadersBuilder()
        // The list order is kept in the joined value, which begins
        // "story-element-intro-v1,story-element-text-image-v1".
        builder.append("If-Match", supportedElementTypes.joinToString(","))
        return builder.build()
    }
}
