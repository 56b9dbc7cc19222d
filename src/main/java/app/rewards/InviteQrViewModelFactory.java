package app.rewards;

import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.rewards.invite.qr.QrViewModel;

import nf.a_2;

/**
 * QrViewModel needs only the SavedStateHandle. The one provider gives the Tracker, which is
 * injected after construction on every build.
 */
public final class InviteQrViewModelFactory {
  private final a_2 provider;

  public InviteQrViewModelFactory(a_2 provider) {
    this.provider = provider;
  }

  public static InviteQrViewModelFactory create(a_2 provider) {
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
