/*
 * Adapts ComponentFactory to FragmentState, so a PersonsFiltersViewModel is built from the
 * SavedStateHandle supplied at creation. Its create forwards the handle to getComponent, which
 * also injects the tracker.
 */
package app.guests;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.FragmentState;

public final class ComponentViewModelFactoryDelegate implements FragmentState {
    private final ComponentFactory componentFactory;

    public static Provider create(ComponentFactory factory) {
        // One delegate instance is shared, yet every create call builds a fresh view
        // model.
        return InstanceFactory.create(new ComponentViewModelFactoryDelegate(factory));
    }

    /**
     * Package-private; outside code obtains the delegate only through the static create.
     */
    ComponentViewModelFactoryDelegate(ComponentFactory componentFactory) {
        this.componentFactory = componentFactory;
    }

    @Override
    public PersonsFiltersViewModel create(SavedStateHandle savedStateHandle) {
        return this.componentFactory.getComponent(savedStateHandle);
    }
}
