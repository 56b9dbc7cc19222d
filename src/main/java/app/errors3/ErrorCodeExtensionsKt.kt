/*
 * Adds a companion extension that builds a new SDK identifier on each call.
 */
package app.errors3

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.toErrorCode(): SdkIdentifier {
    return SdkIdentifier("conv_ai")
}
