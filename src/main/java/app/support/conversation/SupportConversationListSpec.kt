/*
 * Extension factory giving the SDK identifier used for the support conversation list.
 */
package app.support.conversation

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.create(): SdkIdentifier = SdkIdentifier("support_conversation_list")
