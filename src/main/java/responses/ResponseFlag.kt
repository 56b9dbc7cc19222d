/*
 * String-backed flag on API results; data class equality compares only the value text.
 */
package responses

data class ResponseFlag(val value: String) {
    companion object {
        val suspicious = ResponseFlag("suspicious")
    }
}
