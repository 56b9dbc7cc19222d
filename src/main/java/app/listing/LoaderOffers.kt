/*
 * Adds createLoaderOffer to SdkIdentifier's companion; each access builds a new identifier for
 * "loader_offer".
 */
package app.listing

import app.sdk.SdkIdentifier

internal val SdkIdentifier.Companion.createLoaderOffer: SdkIdentifier
    get() = SdkIdentifier(LOADER_OFFER)

private const val LOADER_OFFER = "loader_offer"
