/*
 * Wraps a list id as the request that fetchList answers with that list.
 */
package app.chat.domain

internal class ConversationIdRequest(
    val id: String
) : ConversationRequest()
