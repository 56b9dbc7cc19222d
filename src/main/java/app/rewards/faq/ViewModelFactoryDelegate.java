package app.rewards.faq;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.FragmentState;

/**
 * Adapts SavedStateFactoryProvider to FragmentState; the handle is passed straight through.
 */
public final class ViewModelFactoryDelegate implements FragmentState {
    private final app.rewards.faq.SavedStateFactoryProvider factoryProvider;

    public static Provider create(SavedStateFactoryProvider factory) {
        // The provider returns this one delegate every time, but each create call builds
        // a new view model.
        return InstanceFactory.create(new ViewModelFactoryDelegate(factory));
    }

    @Override
    public RewardsFaqViewModel create(SavedStateHandle savedStateHandle) {
        return this.factoryProvider.getViewModel(savedStateHandle);
    }

    ViewModelFactoryDelegate(SavedStateFactoryProvider factoryProvider2) {
        this.factoryProvider = factoryProvider2;
    }
}
