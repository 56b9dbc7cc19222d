/*
 * Adds a factory for the support conversation domain identifier to SdkIdentifier's companion.
 */
package app.support.util

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.newSupportConversationDomain(): SdkIdentifier = SdkIdentifier("support_conversation")
