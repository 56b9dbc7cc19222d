package app.navigation2

import android.net.Uri

/**
 * Builds the action that resolves a deep link in the observing activity.
 */
interface ActionFactory {
    fun create(
        uri: Uri,
        isMarketAfterTlo: Boolean,
        onErrorCompletion: (Throwable) -> Unit
    ): ActivityAction
}
