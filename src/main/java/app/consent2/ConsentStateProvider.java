package app.consent2;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.consent.landing.ConsentLandingViewModel;

import fragmentviewmodel.ViewModelFactory;

/**
 * Every get passes the caller's SavedStateHandle through and returns a new
 * ConsentLandingViewModel.
 */
public final class ConsentStateProvider implements ViewModelFactory {
  private final ConsentViewModelFactory factory;

  ConsentStateProvider(ConsentViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Returns the result of d_2.a for a new provider, not the provider itself.
   */
  public static f_2 create(ConsentViewModelFactory factory) {
    return d_2.a(new ConsentStateProvider(factory));
  }

  @Override
  public ConsentLandingViewModel get(SavedStateHandle savedStateHandle) {
    return factory.build(savedStateHandle);
  }
}
