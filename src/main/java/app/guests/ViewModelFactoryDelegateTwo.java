/*
 * The static create wraps one delegate in an InstanceFactory, so every provider get returns that
 * same delegate. Each create(SavedStateHandle) call still goes through getViewModel and yields a
 * new GuestsViewModel with its tracker injected.
 */
package app.guests;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.FragmentState;

/**
 * Adapts ViewModelFactoryBuilder to FragmentState for GuestsViewModel.
 */
public final class ViewModelFactoryDelegateTwo implements FragmentState {
    private final ViewModelFactoryBuilder factoryBuilder;

    public static Provider create(ViewModelFactoryBuilder factory) {
        return InstanceFactory.create(new ViewModelFactoryDelegateTwo(factory));
    }

    @Override
    public GuestsViewModel create(SavedStateHandle savedStateHandle) {
        return this.factoryBuilder.getViewModel(savedStateHandle);
    }

    /**
     * Package-private; the builder is final and fixed for the delegate.
     */
    ViewModelFactoryDelegateTwo(ViewModelFactoryBuilder factoryBuilder) {
        this.factoryBuilder = factoryBuilder;
    }
}
