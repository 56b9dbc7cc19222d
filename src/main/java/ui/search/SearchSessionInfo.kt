package ui.search

import app.counter.CounterHolder
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the current app session has searched: [searchCount] counts the searches run since the app
 * started (the search results' CSAT card waits for more than one). It is the CounterHolder's counter,
 * which SearchCsatGate reads.
 */
@Singleton
class SearchSessionInfo @Inject constructor(counterHolder: CounterHolder) {
    val searchCount: AtomicInteger = counterHolder.counter
}
