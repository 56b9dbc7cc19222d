/*
 * Asks a list of routers, in list order, whether a WebView navigation event may go on. Each of the
 * four checks calls the matching router method and stops at the first router that returns Cancel.
 * An empty list yields Continue.
 */
package app.booking.summary

import android.net.Uri

class NavigationCommandDispatcher(private val commands: List<UriRouter>) {

    enum class NavigationResult {
        Continue,
        Cancel
    }

    fun canVisitHistory(url: String, isReload: Boolean): NavigationResult {
        val iterator = commands.iterator()
        var result = NavigationResult.Continue
        // The condition is checked before each router, so routers after a Cancel are never asked;
        // e.g. with routers answering Continue, Cancel, Continue, only the first two run and
        // Cancel is returned.
        while (iterator.hasNext() && result == NavigationResult.Continue) {
            result = iterator.next().fromStringWithFlag(url, isReload)
        }
        return result
    }

    fun canFinishPage(url: String): NavigationResult {
        val iterator = commands.iterator()
        var result = NavigationResult.Continue
        while (iterator.hasNext() && result == NavigationResult.Continue) {
            result = iterator.next().fromName(url)
        }
        return result
    }

    fun canStartPage(url: String): NavigationResult {
        val iterator = commands.iterator()
        var result = NavigationResult.Continue
        while (iterator.hasNext() && result == NavigationResult.Continue) {
            result = iterator.next().fromString(url)
        }
        return result
    }

    fun canLoadUri(uri: Uri): NavigationResult {
        val iterator = commands.iterator()
        var result = NavigationResult.Continue
        while (iterator.hasNext() && result == NavigationResult.Continue) {
            result = iterator.next().fromUri(uri)
        }
        return result
    }
}
