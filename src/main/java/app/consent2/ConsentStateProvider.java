/*
 * Adapts ConsentViewModelFactory to FragmentState, so a ConsentLandingViewModel can be built from
 * the caller's SavedStateHandle. Each create call delegates to the factory's build and so yields a
 * new view model.
 */
package app.consent2;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.consent.landing.ConsentLandingViewModel;

import fragmentviewmodel.FragmentState;

public final class ConsentStateProvider implements FragmentState {
  private final ConsentViewModelFactory factory;

  /**
   * Package-private, so other packages obtain one only through the static create.
   */
  ConsentStateProvider(ConsentViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Returns the result of InstanceFactory.create for a new provider, not the provider itself.
   */
  public static Provider create(ConsentViewModelFactory factory) {
    return InstanceFactory.create(new ConsentStateProvider(factory));
  }

  @Override
  public ConsentLandingViewModel create(SavedStateHandle savedStateHandle) {
    return factory.build(savedStateHandle);
  }
}
