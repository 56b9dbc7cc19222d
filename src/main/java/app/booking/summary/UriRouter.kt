package app.booking.summary

import android.net.Uri
import app.booking.summary.NavigationCommandDispatcher.NavigationResult

/**
 * One navigation hook of a web view page: for each navigation step it answers whether the page
 * may go on (Continue) or the step is cancelled (Cancel).
 */
interface UriRouter {
    /** A history entry is about to be recorded for url. */
    fun fromStringWithFlag(url: String, isReload: Boolean): NavigationResult

    /** The page at url has finished loading. */
    fun fromName(url: String): NavigationResult

    /** The page at url starts loading. */
    fun fromString(url: String): NavigationResult

    /** The web view is about to load uri. */
    fun fromUri(uri: Uri): NavigationResult
}
