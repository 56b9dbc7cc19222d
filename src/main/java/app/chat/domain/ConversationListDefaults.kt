/*
 * Adds a conversationList property to SdkIdentifier's companion, creating a new identifier on
 * every read.
 */
package app.chat.domain

import app.sdk.SdkIdentifier

val SdkIdentifier.Companion.conversationList
    get() = SdkIdentifier("conversation_list")
