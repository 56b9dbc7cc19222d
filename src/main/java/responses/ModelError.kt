/*
 * Adds a session SdkIdentifier and checks whether a ModelError falls in that category, optionally
 * also requiring a given subcategory.
 */
package responses

import com.teldevo.sdk.model.error.ModelError
import app.sdk.SdkIdentifier

internal val SdkIdentifier.Companion.sessionKey: SdkIdentifier
    get() = SdkIdentifier("session")

internal fun ModelError.matchesSessionError(type: ModelErrorType? = null): Boolean {
    return (type == null || this.subcategory == type) && category == SdkIdentifier.sessionKey
}
