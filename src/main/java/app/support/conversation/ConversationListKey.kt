/*
 * Closed key type that selects which stored conversation list a repository reads.
 */
package app.support.conversation

sealed class ConversationListKey
