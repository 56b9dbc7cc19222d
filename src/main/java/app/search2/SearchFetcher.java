/*
 * Single-call fetch contract taking a string and a Kotlin Continuation.
 */
package app.search2;

import kotlin.coroutines.Continuation;

public interface SearchFetcher {
    Object fetchData(String string, Continuation continuation);
}
