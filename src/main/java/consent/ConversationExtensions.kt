/*
 * Adds a companion extension that builds an SdkIdentifier from the string "conversation".
 */
package consent

import app.sdk.SdkIdentifier

internal fun SdkIdentifier.Companion.conversation() = SdkIdentifier("conversation")
