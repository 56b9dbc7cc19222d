package app.consent.di;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.consent.preferences.ConsentPreferencesViewModel;

import fragmentviewmodel.ViewModelFactory;

public final class ConsentPreferencesViewModelFactory implements ViewModelFactory {
    private final app.consent.di.ConsentPreferencesViewModelCreator creator;

    /**
     * Package-private, so code outside this package gets an instance only through provideFactory.
     */
    ConsentPreferencesViewModelFactory(app.consent.di.ConsentPreferencesViewModelCreator creator) {
        this.creator = creator;
    }

    /**
     * Delegates to the creator, so every call returns a new view model for the given handle.
     */
    @Override
    public ConsentPreferencesViewModel create(
            SavedStateHandle savedStateHandle) {
        return creator.createViewModel(savedStateHandle);
    }

    public static f_2 provideFactory(ConsentPreferencesViewModelCreator creator) {
        return d_2.a(new app.consent.di.ConsentPreferencesViewModelFactory(creator));
    }
}
