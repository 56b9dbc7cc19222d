package app.legal;

import androidx.lifecycle.SavedStateHandle;

import app.args.UriArgs;
import app.format.EnvironmentSettings;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.profile.legal.LegalViewModel;

import javax.inject.Provider;

/**
 * The caller supplies the SavedStateHandle; every other dependency is read from the providers on
 * each call.
 */
public final class LegalViewModelFactory {
  private final Provider dispatcherProvider;
  private final Provider membersInjector;
  private final Provider repositoryProvider;

  /**
   * Argument order is fixed: the first provider supplies EnvironmentSettings, the second UriArgs,
   * and the third the Tracker.
   */
  public LegalViewModelFactory(Provider provider, Provider provider2, Provider provider3) {
    this.repositoryProvider = provider;
    this.dispatcherProvider = provider2;
    this.membersInjector = provider3;
  }

  public static LegalViewModelFactory create(Provider provider, Provider provider2, Provider provider3) {
    return new LegalViewModelFactory(provider, provider2, provider3);
  }

  public static LegalViewModel newInstance(EnvironmentSettings environmentSettings, UriArgs uriArgs, SavedStateHandle savedStateHandle) {
    return new LegalViewModel(environmentSettings, uriArgs, savedStateHandle);
  }

  public LegalViewModel createLegalViewModel(SavedStateHandle savedStateHandle) {
    LegalViewModel newInstance = newInstance((EnvironmentSettings) this.repositoryProvider.get(), (UriArgs) this.dispatcherProvider.get(), savedStateHandle);
    // The tracker is set only after construction, so the constructor must not use it.
    MembersInjector.injectTracker(newInstance, (Tracker) this.membersInjector.get());
    return newInstance;
  }
}
