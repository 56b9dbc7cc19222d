/*
 * Gives the SdkIdentifier companion a factory for the platform identifier.
 */
package app.data2

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.createPlatform(): SdkIdentifier = SdkIdentifier(value = "platform")
