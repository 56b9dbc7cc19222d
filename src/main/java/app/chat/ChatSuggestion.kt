package app.chat

/**
 * A quick reply offered above the support chat's input: the id of the suggestion it stands for and
 * the text it shows and sends.
 */
data class ChatSuggestion(
    val suggestionId: String,
    val label: String,
) {
    val id: String get() = suggestionId

    val text: String get() = label

    val message: String get() = label
}
