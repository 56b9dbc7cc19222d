/*
 * Each call builds a new CoroutineScope running on the search internal executor, with its own
 * parent-less Job so its coroutines can be cancelled together.
 */
package app.offers;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import app.search7.SearchExecutors;

public final class ScopeProvider {
    public final CoroutineScope provideScope() {
        return CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(SearchExecutors.Companion.getInternalExecutor()).plus(JobKt.Job(null)));
    }
}
