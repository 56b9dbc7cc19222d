package app.story2

import app.query.QueryBuilder
import app.query.QueryParams

object StoryRequestHeaders {
    /**
     * These element types are sent comma-joined in the If-Match header, in list order.
     */
    private val supportedElementTypes = listOf(
        "story-element-intro-v1",
        "story-element-text-image-v1",
        "story-element-related-stories-v1",
        "story-element-related-stories-collection-v1",
    )

    fun buildHeaders(): QueryParams {
        val builder = QueryBuilder()
        builder.header("If-Match", supportedElementTypes.joinToString(","))
        return builder.build()
    }
}
