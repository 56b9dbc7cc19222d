/*
 * Gives SdkIdentifier's companion a property that returns an identifier named "conversation".
 */
package app.conversation.model

import app.sdk.SdkIdentifier

internal val SdkIdentifier.Companion.conversationEntity: SdkIdentifier
    get() = SdkIdentifier("conversation")
