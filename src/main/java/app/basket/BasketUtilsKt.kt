/*
 * Adds a factory on the SdkIdentifier companion that builds the basket source identifier.
 */
package app.basket

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.createBasketSource() = SdkIdentifier("basket")
