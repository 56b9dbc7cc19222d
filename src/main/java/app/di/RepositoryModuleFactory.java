/*
 * Dagger factory for LogRouter that needs no dependencies, so create() hands out one shared
 * factory while each get() still constructs a new LogRouter.
 */
package app.di;

public final class RepositoryModuleFactory implements dagger.internal.Factory {
    public static RepositoryModuleFactory create() {
        return Holder.get();
    }

    public static LogRouter newInstance() {
        return new LogRouter();
    }

    @Override // javax.inject.Provider
    public LogRouter get() {
        return newInstance();
    }

    /**
     * INSTANCE is created when create() first loads this class, and the JVM initializes it only
     * once.
     */
    private static abstract class Holder {
        private static final RepositoryModuleFactory INSTANCE = new RepositoryModuleFactory();

        private Holder() {
        }

        static RepositoryModuleFactory get() {
            return INSTANCE;
        }
    }
}
