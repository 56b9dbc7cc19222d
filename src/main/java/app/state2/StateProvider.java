/*
 * Same pattern for SearchStateHolder: create() returns the one factory instance held by the nested
 * Holder class, while get() builds a new SearchStateHolder on every call.
 */
package app.state2;

import dagger.internal.Factory;

public final class StateProvider implements Factory {

    private abstract static class Holder {

        private static final StateProvider INSTANCE = new StateProvider();

        static StateProvider instance() {
            return INSTANCE;
        }
    }

    public static StateProvider create() {
        return Holder.instance();
    }

    public static SearchStateHolder newSearchStateHolder() {
        return new SearchStateHolder();
    }

    @Override
    public SearchStateHolder get() {
        return newSearchStateHolder();
    }
}
