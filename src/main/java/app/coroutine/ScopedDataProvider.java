/*
 * Dagger-style factory for HtgCoroutineScope. get() resolves a JobSource and a DispatcherSource
 * from the two held providers and passes them to provideCoroutineScope, which builds a new scope
 * each time.
 */
package app.coroutine;

import dagger.internal.Factory;

import app.dispatchers.DispatcherSource;

import javax.inject.Provider;

public final class ScopedDataProvider implements Factory {

    private final Provider firstDependency;
    private final Provider secondDependency;

    public ScopedDataProvider(Provider firstDependency, Provider secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static ScopedDataProvider create(Provider firstDependency, Provider secondDependency) {
        return new ScopedDataProvider(firstDependency, secondDependency);
    }

    /**
     * Static builder that can be used directly; no instance is kept here, so a caller that wants
     * one shared scope must cache the result itself.
     */
    public static HtgCoroutineScope provideCoroutineScope(
            JobSource jobSource, DispatcherSource dispatchers) {
        return new HtgCoroutineScope(jobSource, dispatchers);
    }

    @Override
    public HtgCoroutineScope get() {
        // First must yield a JobSource and second a DispatcherSource, otherwise the cast throws.
        return provideCoroutineScope(
                (JobSource) firstDependency.get(),
                (DispatcherSource) secondDependency.get());
    }
}
