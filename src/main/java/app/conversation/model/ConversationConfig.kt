/*
 * Holds a conversation's id, environment and timeout in milliseconds.
 */
package app.conversation.model

data class ConversationConfig(
    val id: ConversationId,
    val mode: Environment? = Environment.PRODUCTION,
    val timeoutInMs: Long = 1_200_000L,
) {

    init {
        // 20 * 60 * 1000 + 1 is 1,200,001, so the 1,200,000 default is the largest timeout
        // allowed.
        require(0L <= timeoutInMs && timeoutInMs < 20 * 60 * 1000 + 1)
    }

    internal companion object
}
