/*
 * Builds SettingsViewModel instances. The constructor stores providers for the injected
 * dependencies, while the caller supplies the SavedStateHandle at creation time. newViewModel
 * pulls a value from each provider and constructs the view model through create(). It then sets
 * the tracker by member injection before returning the view model.
 */
package settings.route;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;
import app.config2.DataLoader;
import app.di.UserSession;
import app.screen.MembersInjector;
import app.tracking.Tracker;
import com.teldevo.feature.profile.settings.SettingsViewModel;

public final class SettingsViewModelFactory {

  private final Provider<DataLoader> remoteConfigProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<SettingsRoutes> settingsRoutesProvider;

  private final Provider<Tracker> trackerProvider;

  public SettingsViewModelFactory(Provider<DataLoader> remoteConfigProvider, Provider<UserSession> userSessionProvider, Provider<SettingsRoutes> settingsRoutesProvider, Provider<Tracker> trackerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.userSessionProvider = userSessionProvider;
    this.settingsRoutesProvider = settingsRoutesProvider;
    this.trackerProvider = trackerProvider;
  }

  public static SettingsViewModel create(DataLoader remoteConfig, UserSession userSession, SettingsRoutes settingsRoutes, SavedStateHandle handle) {
    return new SettingsViewModel(remoteConfig, userSession, settingsRoutes, handle);
  }

  public SettingsViewModel newViewModel(SavedStateHandle handle) {
    SettingsViewModel instance = SettingsViewModelFactory.create(remoteConfigProvider.get(), userSessionProvider.get(), settingsRoutesProvider.get(), handle);
    // The tracker is set only after construction, so it is not available inside the
    // SettingsViewModel constructor; a view model built with the static create() alone gets no
    // tracker.
    MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static SettingsViewModelFactory of(Provider<DataLoader> remoteConfigProvider, Provider<UserSession> userSessionProvider, Provider<SettingsRoutes> settingsRoutesProvider, Provider<Tracker> trackerProvider) {
    return new SettingsViewModelFactory(remoteConfigProvider, userSessionProvider, settingsRoutesProvider, trackerProvider);
  }
}
