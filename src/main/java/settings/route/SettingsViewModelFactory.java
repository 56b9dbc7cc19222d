package settings.route;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;
import app.config2.DataLoader;
import app.di.UserSession;
import app.screen.MembersInjector;
import app.tracking.Tracker;
import com.teldevo.feature.profile.settings.SettingsViewModel;

/**
 * Builds one SettingsViewModel per SavedStateHandle, pulling the other dependencies from providers
 * at creation time.
 */
public final class SettingsViewModelFactory {

  private final Provider<DataLoader> interactorProvider;

  private final Provider<UserSession> storeProvider;

  private final Provider<SettingsRoutes> stateProvider;

  private final Provider<Tracker> navigatorProvider;

  public SettingsViewModelFactory(Provider<DataLoader> interactorProvider, Provider<UserSession> storeProvider, Provider<SettingsRoutes> stateProvider, Provider<Tracker> navigatorProvider) {
    this.interactorProvider = interactorProvider;
    this.storeProvider = storeProvider;
    this.stateProvider = stateProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds the view model without a tracker; use newViewModel when the tracker must be set.
   */
  public static SettingsViewModel create(DataLoader interactor, UserSession store, SettingsRoutes state, SavedStateHandle handle) {
    return new SettingsViewModel(interactor, store, state, handle);
  }

  public SettingsViewModel newViewModel(SavedStateHandle handle) {
    SettingsViewModel instance = SettingsViewModelFactory.create(interactorProvider.get(), storeProvider.get(), stateProvider.get(), handle);
    // The tracker is set only after construction, so the SettingsViewModel constructor runs before
    // it is present.
    MembersInjector.injectTracker(instance, navigatorProvider.get());
    return instance;
  }

  public static SettingsViewModelFactory of(Provider<DataLoader> interactorProvider, Provider<UserSession> storeProvider, Provider<SettingsRoutes> stateProvider, Provider<Tracker> navigatorProvider) {
    return new SettingsViewModelFactory(interactorProvider, storeProvider, stateProvider, navigatorProvider);
  }
}
