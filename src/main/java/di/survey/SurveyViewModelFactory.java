/*
 * Builds DeleteAccountSurveyViewModel instances for a SavedStateHandle. createViewModel pulls a
 * repository from repositoryProvider, constructs the view model through newInstance, and only then
 * sets its tracker from trackerProvider, so the tracker is not yet set while the constructor runs.
 */
package di.survey;

import app.config2.IntentFactory;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.profile.settings.deleteaccount.survey.DeleteAccountSurveyViewModel;

import app.tracking.Tracker;

public final class SurveyViewModelFactory {
    private final javax.inject.Provider repositoryProvider;
    private final javax.inject.Provider trackerProvider;

    public SurveyViewModelFactory(javax.inject.Provider repositoryProvider, javax.inject.Provider trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    public static SurveyViewModelFactory create(javax.inject.Provider repositoryProvider, javax.inject.Provider trackerProvider) {
        return new SurveyViewModelFactory(repositoryProvider, trackerProvider);
    }

    /**
     * Takes both constructor arguments directly and sets no tracker itself.
     */
    public static DeleteAccountSurveyViewModel newInstance(IntentFactory repository, SavedStateHandle handle) {
        return new DeleteAccountSurveyViewModel(repository, handle);
    }

    public DeleteAccountSurveyViewModel createViewModel(SavedStateHandle handle) {
        // Both providers are raw, so a provider yielding another type fails at its cast with
        // ClassCastException.
        DeleteAccountSurveyViewModel instance = newInstance((IntentFactory) repositoryProvider.get(), handle);
        app.screen.MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
        return instance;
    }
}
