package app.di;

import kotlin.coroutines.Continuation;

public interface AnalyticsSink {
    /**
     * Kotlin Continuation style: it may return COROUTINE_SUSPENDED instead of a result.
     */
    Object track(FeatureKey featureKey, Continuation continuation);

    String name();
}
