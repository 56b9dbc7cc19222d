/*
 * Exposes a filter_list SdkIdentifier key; its getter builds a new instance on every access.
 */
package filterlist

import app.sdk.SdkIdentifier

public val SdkIdentifier.Companion.filterListKey: SdkIdentifier get() = SdkIdentifier("filter_list")
