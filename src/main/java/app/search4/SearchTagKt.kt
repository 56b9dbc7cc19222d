/*
 * Exposes SdkIdentifier.searchTag, which builds a new identifier wrapping "search" on every
 * access.
 */
package app.search4

import app.sdk.SdkIdentifier

val SdkIdentifier.Companion.searchTag: SdkIdentifier
    get() = SdkIdentifier("search")
