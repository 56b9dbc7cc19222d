/*
 * Dagger factory with no dependencies: create() returns a single shared instance, and each get()
 * makes a new LocaleParser.
 */
package app.di;

public final class StoreModuleFactory implements dagger.internal.Factory {
    public static StoreModuleFactory create() {
        return Holder.get();
    }

    public static LocaleParser newInstance() {
        return new LocaleParser();
    }

    @Override // javax.inject.Provider
    public LocaleParser get() {
        return newInstance();
    }

    /**
     * Holder's INSTANCE is initialized once, when create() first touches this class.
     */
    private static abstract class Holder {
        private static final StoreModuleFactory INSTANCE = new StoreModuleFactory();

        private Holder() {
        }

        static StoreModuleFactory get() {
            return INSTANCE;
        }
    }
}
