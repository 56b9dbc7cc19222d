/*
 * Declares an empty sealed class with no members of its own.
 */
package app.support.conversation

sealed class SupportConversationBase
