/*
 * Conversation settings. The timeout defaults to 20 minutes (1,200,000 ms) and must lie within
 * 0..1,200,000 ms inclusive.
 */
package app.support.util

import app.data2.UrlString

data class SupportConversationConfig(
    val id: SupportConversationId,
    val referrer: UrlString,
    val timeoutInMs: Long = 20 * 60 * 1000L,
) {
    init {
        require(0 <= timeoutInMs && timeoutInMs < 20 * 60 * 1000L + 1)
    }

    companion object
}
