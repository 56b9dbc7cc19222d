/*
 * Builds LanguageSettingsViewModel instances. It pulls an EnvironmentSettings, a
 * RestartMainRouteFactory and a SingleSource2 from stored providers and passes them, with the
 * caller's SavedStateHandle, to the constructor. It then sets the Tracker through MembersInjector.
 * The tracker is set only after the constructor returns, so construction-time code cannot use it.
 */
package profile.language;

import app.args.RestartMainRouteFactory;
import app.di.SingleSource2;
import app.format.EnvironmentSettings;
import app.screen.MembersInjector;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.tracking.Tracker;

public final class ViewModelFactory {
    /**
     * The providers are raw types. Each get() result is cast in createViewModel, so a binding of
     * the wrong type fails there with ClassCastException.
     */
    private final Provider environmentSettingsProvider;
    private final Provider restartMainRouteFactoryProvider;
    private final Provider singleSourceProvider;
    private final Provider trackerProvider;

    public ViewModelFactory(Provider environmentSettingsProvider, Provider restartMainRouteFactoryProvider, Provider singleSourceProvider, Provider trackerProvider) {
        this.environmentSettingsProvider = environmentSettingsProvider;
        this.restartMainRouteFactoryProvider = restartMainRouteFactoryProvider;
        this.singleSourceProvider = singleSourceProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ViewModelFactory create(Provider environmentSettingsProvider, Provider restartMainRouteFactoryProvider, Provider singleSourceProvider, Provider trackerProvider) {
        return new ViewModelFactory(environmentSettingsProvider, restartMainRouteFactoryProvider, singleSourceProvider, trackerProvider);
    }

    /**
     * Static so a view model can be built from explicit dependencies without providers. No tracker
     * is injected on this path.
     */
    public static LanguageSettingsViewModel newViewModel(EnvironmentSettings environmentSettings, RestartMainRouteFactory restartMainRouteFactory, SingleSource2 singleSource, SavedStateHandle handle) {
        return new LanguageSettingsViewModel(environmentSettings, restartMainRouteFactory, singleSource, handle);
    }

    public LanguageSettingsViewModel createViewModel(SavedStateHandle handle) {
        // The providers are queried on every call. Whether that yields fresh or shared objects
        // depends on their bindings.
        LanguageSettingsViewModel viewModel = newViewModel((EnvironmentSettings) environmentSettingsProvider.get(), (RestartMainRouteFactory) restartMainRouteFactoryProvider.get(), (SingleSource2) singleSourceProvider.get(), handle);
        MembersInjector.injectTracker(viewModel, (Tracker) trackerProvider.get());
        return viewModel;
    }
}
