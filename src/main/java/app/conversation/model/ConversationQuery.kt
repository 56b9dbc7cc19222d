/*
 * Sealed base type for lookups passed to fetchConversation.
 */
package app.conversation.model

sealed class ConversationQuery
