package app.coroutine;

import Ee.c_2;

import app.dispatchers.CoroutineDispatchers;

import nf.a_2;

public final class ScopedDataProvider implements c_2 {

    private final a_2 firstDependency;
    private final a_2 secondDependency;

    public ScopedDataProvider(a_2 firstDependency, a_2 secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static ScopedDataProvider create(a_2 firstDependency, a_2 secondDependency) {
        return new ScopedDataProvider(firstDependency, secondDependency);
    }

    /**
     * No caching here: two calls give two scopes, even over the same JobSource.
     */
    public static AppCoroutineScope provideCoroutineScope(
            JobSource jobSource, CoroutineDispatchers dispatchers) {
        return new AppCoroutineScope(jobSource, dispatchers);
    }

    @Override
    public AppCoroutineScope get() {
        // First must yield a JobSource and second CoroutineDispatchers, otherwise the cast throws.
        return provideCoroutineScope(
                (JobSource) firstDependency.get(),
                (CoroutineDispatchers) secondDependency.get());
    }
}
