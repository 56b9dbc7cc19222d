/*
 * Adds a checkout identifier to SdkIdentifier's companion; each read builds a new instance.
 */
package app.checkout

import app.sdk.SdkIdentifier

public val SdkIdentifier.Companion.checkoutIdentifier: SdkIdentifier
  get() = SdkIdentifier("checkout")
