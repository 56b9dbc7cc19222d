package app.state2;

import Ee.c_2;

public final class StateHolderProvider implements c_2 {

    public static StateHolderProvider create() {
        return Holder.instance();
    }

    public static StateHolder newStateHolder() {
        return new StateHolder();
    }

    /**
     * The provider is a shared singleton, but every get() creates a new StateHolder, so holders
     * are never shared.
     */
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
