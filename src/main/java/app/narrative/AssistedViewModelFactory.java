/*
 * The static create wraps one new adapter in InstanceFactory, so the returned Provider gives back
 * that same adapter on every get(). Each create(SavedStateHandle) call still reaches
 * StoryViewModelFactory, which builds a fresh StoryViewModel.
 */
package app.narrative;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import fragmentviewmodel.FragmentState;

/**
 * Adapts StoryViewModelFactory to FragmentState; it only forwards the SavedStateHandle.
 */
public final class AssistedViewModelFactory implements FragmentState {
    private final StoryViewModelFactory factory;

    /**
     * Package-private, so code outside app.narrative obtains the adapter only through the static
     * create.
     */
    AssistedViewModelFactory(StoryViewModelFactory storyViewModelFactory) {
        this.factory = storyViewModelFactory;
    }

    public static Provider create(StoryViewModelFactory storyViewModelFactory) {
        return InstanceFactory.create(new AssistedViewModelFactory(storyViewModelFactory));
    }

    @Override
    public StoryViewModel create(SavedStateHandle savedStateHandle) {
        return this.factory.createViewModel(savedStateHandle);
    }
}
