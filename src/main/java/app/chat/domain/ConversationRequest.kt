/*
 * Sealed base type for the requests that fetchList takes.
 */
package app.chat.domain

internal sealed class ConversationRequest
