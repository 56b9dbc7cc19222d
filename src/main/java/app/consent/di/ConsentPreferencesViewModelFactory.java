/*
 * Adapts a ConsentPreferencesViewModelCreator to FragmentState. Each create call forwards its
 * SavedStateHandle and returns a new view model. provideFactory wraps one factory instance in a
 * Dagger InstanceFactory.
 */
package app.consent.di;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.consent.preferences.ConsentPreferencesViewModel;

import fragmentviewmodel.FragmentState;

public final class ConsentPreferencesViewModelFactory implements FragmentState {
    private final app.consent.di.ConsentPreferencesViewModelCreator creator;

    /**
     * Package-private, so code in other packages obtains instances only through provideFactory.
     */
    ConsentPreferencesViewModelFactory(app.consent.di.ConsentPreferencesViewModelCreator creator) {
        this.creator = creator;
    }

    @Override
    public ConsentPreferencesViewModel create(
            SavedStateHandle savedStateHandle) {
        return creator.createViewModel(savedStateHandle);
    }

    public static Provider provideFactory(ConsentPreferencesViewModelCreator creator) {
        return InstanceFactory.create(new app.consent.di.ConsentPreferencesViewModelFactory(creator));
    }
}
