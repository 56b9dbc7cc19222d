/*
 * Holds a shared FragmentInjectors, starting with a default built from null; getService returns
 * the current one.
 */
package app.provider;

public abstract class ServiceLocator {
    private static final FragmentInjectors DEFAULT = new AutocompleteFragmentSubcomponentI(null);
    private static volatile FragmentInjectors instance = DEFAULT;

    public static FragmentInjectors getService() {
        return instance;
    }
}
