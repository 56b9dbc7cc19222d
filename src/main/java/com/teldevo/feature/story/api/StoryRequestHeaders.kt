/*
 * Holds one lazily created set of story request headers, currently only If-Match, built from
 * StoryElementVersions when the instance is first constructed.
 */
package com.teldevo.feature.story.api

class StoryRequestHeaders private constructor() {
    private val headers: MutableMap<String, String> = LinkedHashMap()

    init {
        buildIfMatchHeader()
    }

    // Joins the element versions as "TYPE-version" pairs separated by commas
    private fun buildIfMatchHeader() {
        val builder = StringBuilder()
        var conditionMissing = ""
        // For example, versions INTRO 2 and TEXT 1 give "INTRO-2,TEXT-1", because the separator is
        // empty before the first pair only.
        for ((key, value) in StoryElementVersions.getVersionByType()) {
            builder.append(conditionMissing).append(key).append("-").append(value)
            conditionMissing = ","
        }

        headers[HEADER_IF_MATCH] = builder.toString()
    }

    fun getHeaders(): Map<String, String> {
        return headers
    }

    companion object {
        private const val HEADER_IF_MATCH = "If-Match"

        private var instance: StoryRequestHeaders? = null

        @get:JvmName("getInstance")
        val getInstance: StoryRequestHeaders
            get() {
                // The header is built once here and cached, so later version changes never reach
                // it.
                if (instance == null) {
                    instance = StoryRequestHeaders()
                }

                return instance!!
            }
    }
}
