/*
 * Adds a create factory to SdkIdentifier's companion that returns an identifier named "json".
 */
package app.json

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.create() = SdkIdentifier("json")
