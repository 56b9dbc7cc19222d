/*
 * Declares a memberless sealed root; its subclasses must live in this package and module.
 */
package app.chat.domain

sealed class ConversationBase
