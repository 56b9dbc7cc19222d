/*
 * Exposes a performance SdkIdentifier on the companion, built anew on each access.
 */
package app.performance

import app.sdk.SdkIdentifier

val SdkIdentifier.Companion.performanceCategory
  get() = SdkIdentifier("performance")
