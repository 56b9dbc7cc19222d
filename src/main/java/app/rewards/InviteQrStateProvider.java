package app.rewards;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.rewards.invite.qr.QrViewModel;

import fragmentviewmodel.FragmentState;

/**
 * Every create passes the caller's SavedStateHandle through and returns a new QrViewModel.
 */
public final class InviteQrStateProvider implements FragmentState {
  private final InviteQrViewModelFactory factory;

  InviteQrStateProvider(InviteQrViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Returns the result of InstanceFactory.create for a new provider, not the provider itself.
   */
  public static Provider create(InviteQrViewModelFactory factory) {
    return InstanceFactory.create(new InviteQrStateProvider(factory));
  }

  @Override
  public QrViewModel create(SavedStateHandle savedStateHandle) {
    return factory.build(savedStateHandle);
  }
}
