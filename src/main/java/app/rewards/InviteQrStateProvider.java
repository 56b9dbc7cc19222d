package app.rewards;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.rewards.invite.qr.QrViewModel;

import fragmentviewmodel.ViewModelFactory;

/**
 * Every get passes the caller's SavedStateHandle through and returns a new QrViewModel.
 */
public final class InviteQrStateProvider implements ViewModelFactory {
  private final InviteQrViewModelFactory factory;

  InviteQrStateProvider(InviteQrViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Returns the result of d_2.a for a new provider, not the provider itself.
   */
  public static f_2 create(InviteQrViewModelFactory factory) {
    return d_2.a(new InviteQrStateProvider(factory));
  }

  @Override
  public QrViewModel get(SavedStateHandle savedStateHandle) {
    return factory.build(savedStateHandle);
  }
}
