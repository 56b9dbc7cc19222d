/*
 * Sealed root for conversation states. It declares no members itself.
 */
package app.support.util

sealed class SupportConversationState
