/*
 * Assisted factory for LegalViewModel. EnvironmentSettings and UriArgs come from providers, while
 * the caller passes the SavedStateHandle on each call. createLegalViewModel first constructs the
 * view model and then injects the Tracker through MembersInjector. The tracker is therefore set
 * only after the constructor returns, and code inside the constructor cannot use it. Every call
 * asks each provider again, so whether instances are shared depends on how those providers are
 * scoped.
 */
package app.legal;

import androidx.lifecycle.SavedStateHandle;

import app.args.UriArgs;
import app.format.EnvironmentSettings;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.profile.legal.LegalViewModel;

import javax.inject.Provider;

public final class LegalViewModelFactory {
  private final Provider uriArgsProvider;
  private final Provider trackerProvider;
  private final Provider environmentSettingsProvider;

  public LegalViewModelFactory(Provider environmentSettingsProvider, Provider uriArgsProvider, Provider trackerProvider) {
    this.environmentSettingsProvider = environmentSettingsProvider;
    this.uriArgsProvider = uriArgsProvider;
    this.trackerProvider = trackerProvider;
  }

  public static LegalViewModelFactory create(Provider environmentSettingsProvider, Provider uriArgsProvider, Provider trackerProvider) {
    return new LegalViewModelFactory(environmentSettingsProvider, uriArgsProvider, trackerProvider);
  }

  public static LegalViewModel newInstance(EnvironmentSettings environmentSettings, UriArgs uriArgs, SavedStateHandle savedStateHandle) {
    return new LegalViewModel(environmentSettings, uriArgs, savedStateHandle);
  }

  public LegalViewModel createLegalViewModel(SavedStateHandle savedStateHandle) {
    LegalViewModel viewModel = newInstance((EnvironmentSettings) this.environmentSettingsProvider.get(), (UriArgs) this.uriArgsProvider.get(), savedStateHandle);
    MembersInjector.injectTracker(viewModel, (Tracker) this.trackerProvider.get());
    return viewModel;
  }
}
