/*
 * Maps a wire string to its AgentIntent, or null when none matches.
 */
package app.remote

fun AgentIntent.Companion.findByValue(value: String) = AgentIntent.entries.find {
    it.value == value
}
