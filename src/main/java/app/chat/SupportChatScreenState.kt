/*
 * Holds one immutable snapshot of the chat screen's messages, input, suggestions and flags.
 */
package app.chat

public data class SupportChatScreenState(
    val messages: List<SupportChatMessage>,
    val input: String,
    val inputSuggestions: List<ChatSuggestion>,
    val isSendEnabled: Boolean,
    val isInputAvailable: Boolean,
)
