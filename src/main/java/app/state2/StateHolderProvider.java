/*
 * Dagger-style factory with one shared instance from a lazily initialised holder; every get() or
 * newStateHolder call still returns a new StateHolder.
 */
package app.state2;

import dagger.internal.Factory;

public final class StateHolderProvider implements Factory {

    public static StateHolderProvider create() {
        return Holder.instance();
    }

    public static StateHolder newStateHolder() {
        return new StateHolder();
    }

    @Override
    public StateHolder get() {
        return newStateHolder();
    }

    private abstract static class Holder {

        private static final StateHolderProvider INSTANCE = new StateHolderProvider();

        static StateHolderProvider instance() {
            return INSTANCE;
        }
    }
}
