/*
 * Dependency-free Dagger factory for ScopeProvider: one shared factory, but a new ScopeProvider on
 * every get.
 */
package app.offers;

import dagger.internal.Factory;

public final class SchedulerFactory implements Factory {

    /**
     * The JVM initializes this holder on first use, so the single factory is built lazily and only
     * once.
     */
    private static abstract class InstanceHolder {
        private static final SchedulerFactory instance = new SchedulerFactory();
        static SchedulerFactory getInstance() {
            return instance;
        }
    }

    public static SchedulerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ScopeProvider createScope() {
        return new ScopeProvider();
    }

    @Override
    public ScopeProvider get() {
        return createScope();
    }
}
