/*
 * Dependency-free Dagger factory for AbTestValues: create() returns one shared factory, and get()
 * delegates to EnvironmentFactory.Companion.createAllTypes.
 */
package app.di;

public final class ServiceModuleFactory implements dagger.internal.Factory {
    public static ServiceModuleFactory create() {
        return Holder.get();
    }

    public static AbTestValues newInstance() {
        // A null from the helper is rejected here with NullPointerException; whether results are
        // shared across calls is up to that helper.
        return (AbTestValues) dagger.internal.Preconditions.checkNotNull(EnvironmentFactory.Companion.createAllTypes());
    }

    @Override // javax.inject.Provider
    public AbTestValues get() {
        return newInstance();
    }

    private static abstract class Holder {
        private static final ServiceModuleFactory INSTANCE = new ServiceModuleFactory();

        private Holder() {
        }

        static ServiceModuleFactory get() {
            return INSTANCE;
        }
    }
}
