/*
 * Base router that lets every navigation through: each of its four checks returns Continue, so a
 * subclass overrides only the checks it may need to cancel.
 */
package app.booking.summary

import android.net.Uri
import app.booking.summary.NavigationCommandDispatcher.NavigationResult

abstract class DefaultNavigationCommand : UriRouter {

    override fun fromStringWithFlag(url: String, isReload: Boolean): NavigationResult {
        return NavigationResult.Continue
    }

    override fun fromName(url: String): NavigationResult {
        return NavigationResult.Continue
    }

    override fun fromString(url: String): NavigationResult {
        return NavigationResult.Continue
    }

    override fun fromUri(uri: Uri): NavigationResult {
        return NavigationResult.Continue
    }
}
