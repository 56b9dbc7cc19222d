package app.consent.di;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import app.consent.ConsentFacadeHandler;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.consent.preferences.ConsentPreferencesViewModel;

public final class ConsentPreferencesViewModelCreator {
    private final Provider repositoryProvider;
    private final Provider dispatcherProvider;

    public ConsentPreferencesViewModelCreator(Provider repositoryProvider, Provider dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ConsentPreferencesViewModelCreator create(Provider repositoryProvider, Provider dispatcherProvider) {
        return new ConsentPreferencesViewModelCreator(repositoryProvider, dispatcherProvider);
    }

    /**
     * Builds the view model without the tracker; only createViewModel also injects one.
     */
    public static ConsentPreferencesViewModel newInstance(ConsentFacadeHandler repository, SavedStateHandle savedStateHandle) {
        return new ConsentPreferencesViewModel(repository, savedStateHandle);
    }

    /**
     * Each call builds a new view model from fresh provider values. repositoryProvider must yield
     * a ConsentFacadeHandler and dispatcherProvider a Tracker, or the casts throw
     * ClassCastException.
     */
    public ConsentPreferencesViewModel createViewModel(SavedStateHandle savedStateHandle) {
        ConsentPreferencesViewModel viewModel = newInstance((ConsentFacadeHandler) repositoryProvider.get(), savedStateHandle);
        // This runs only after the constructor has returned, so the tracker is set after
        // construction.
        MembersInjector.injectTracker(viewModel, (Tracker) dispatcherProvider.get());
        return viewModel;
    }
}
