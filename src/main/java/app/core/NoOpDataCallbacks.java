/*
 * Public singleton DataCallbacks whose onStart and onData only forward to DataCallbacks.Defaults,
 * so they behave as those shared defaults do. The private constructor leaves INSTANCE as the only
 * object.
 */
package app.core;

import app.autocomplete.AutocompleteFilterSubcomponent;

public final class NoOpDataCallbacks implements DataCallbacks {
    public static final NoOpDataCallbacks INSTANCE;

    private NoOpDataCallbacks(){};

    static {
        NoOpDataCallbacks instance = new NoOpDataCallbacks();
        INSTANCE = instance;
    }

    public void onStart() {
        DataCallbacks.Defaults.onStart(this);
    }

    public void onData(AutocompleteFilterSubcomponent data) {
        DataCallbacks.Defaults.onData(this, data);
    }
}
