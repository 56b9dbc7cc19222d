/*
 * Builds a QrViewModel from the caller's SavedStateHandle, then sets its Tracker through
 * MembersInjector, taking it from the single provider on each build; the provider must yield a
 * Tracker or the cast fails.
 */
package app.rewards;

import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.rewards.invite.qr.QrViewModel;

import javax.inject.Provider;

public final class InviteQrViewModelFactory {
  private final Provider provider;

  public InviteQrViewModelFactory(Provider provider) {
    this.provider = provider;
  }

  public static InviteQrViewModelFactory create(Provider provider) {
    return new InviteQrViewModelFactory(provider);
  }

  public static QrViewModel create(SavedStateHandle savedStateHandle) {
    return new QrViewModel(savedStateHandle);
  }

  public QrViewModel build(SavedStateHandle savedStateHandle) {
    QrViewModel instance = create(savedStateHandle);
    MembersInjector.injectTracker(instance, (Tracker) provider.get());
    return instance;
  }
}
