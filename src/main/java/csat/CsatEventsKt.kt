/*
 * Adds a factory on SdkIdentifier's companion that builds the "csat" identifier.
 */
package csat

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.createCsatEvent(): SdkIdentifier {
    return SdkIdentifier("csat")
}
