package app.offers;

import coroutines.CoroutineScope;
import coroutines.CoroutineScopeFactory;
import coroutines.DispatcherFactory;
import coroutines.JobFactory;
import app.search7.SearchExecutors;

public final class ScopeProvider {
    public final CoroutineScope provideScope() {
        // The scope runs on the shared search executor; each call creates a new scope with its own
        // job.
        return CoroutineScopeFactory.create(DispatcherFactory.fromExecutor(SearchExecutors.Companion.getExecutor()).plus(JobFactory.create(null, 1, null)));
    }
}
