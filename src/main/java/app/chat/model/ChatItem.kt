package app.chat.model

/**
 * type is a ChatItemType, which compares by its int code.
 */
interface ChatItem {

    val id: Long

    val type: ChatItemType
}
