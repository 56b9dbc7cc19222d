/*
 * Builds ConsentPreferencesViewModel instances from two raw providers. createViewModel takes a
 * consent facade handler from its provider and constructs the model with the caller's
 * SavedStateHandle. It then sets a tracker on the model before returning it. newInstance is the
 * bare constructor path with no tracker, and create only wraps the constructor.
 */
package app.consent.di;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import app.consent.ConsentFacadeHandler;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.consent.preferences.ConsentPreferencesViewModel;

public final class ConsentPreferencesViewModelCreator {
    /**
     * Raw Provider fields carry no type, so wrong provider contents surface only when the casts in
     * createViewModel run.
     */
    private final Provider consentFacadeHandlerProvider;
    private final Provider trackerProvider;

    public ConsentPreferencesViewModelCreator(Provider consentFacadeHandlerProvider, Provider trackerProvider) {
        this.consentFacadeHandlerProvider = consentFacadeHandlerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ConsentPreferencesViewModelCreator create(Provider consentFacadeHandlerProvider, Provider trackerProvider) {
        return new ConsentPreferencesViewModelCreator(consentFacadeHandlerProvider, trackerProvider);
    }

    public static ConsentPreferencesViewModel newInstance(ConsentFacadeHandler consentFacadeHandler, SavedStateHandle savedStateHandle) {
        return new ConsentPreferencesViewModel(consentFacadeHandler, savedStateHandle);
    }

    /**
     * Each call builds a new view model from fresh provider values. consentFacadeHandlerProvider must yield
     * a ConsentFacadeHandler and trackerProvider a Tracker, or the casts throw
     * ClassCastException.
     */
    public ConsentPreferencesViewModel createViewModel(SavedStateHandle savedStateHandle) {
        ConsentPreferencesViewModel viewModel = newInstance((ConsentFacadeHandler) consentFacadeHandlerProvider.get(), savedStateHandle);
        // The tracker is injected after construction, so the view model's constructor runs before
        // any tracker is set.
        MembersInjector.injectTracker(viewModel, (Tracker) trackerProvider.get());
        return viewModel;
    }
}
