/*
 * Adds an SdkIdentifier companion factory returning the identifier "fortune".
 */
package app.data

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.fortuneCategory() = SdkIdentifier("fortune")
