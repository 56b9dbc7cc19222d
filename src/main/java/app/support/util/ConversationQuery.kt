/*
 * Sealed base of conversation lookup kinds; subclasses must share this package and module.
 */
package app.support.util

sealed class ConversationQuery
