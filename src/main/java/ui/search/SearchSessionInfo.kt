package ui.search

import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the current app session has searched: [searchCount] counts the searches run since the app
 * started (the search results' CSAT card waits for more than one).
 */
@Singleton
class SearchSessionInfo @Inject constructor() {
    val searchCount = AtomicInteger(0)
}
