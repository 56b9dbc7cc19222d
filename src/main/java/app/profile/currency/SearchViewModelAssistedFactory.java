/*
 * Adapts SearchViewModelFactory to FragmentState, so that a CurrencySettingsViewModel can be built
 * from a SavedStateHandle given at creation time. The static create wraps one adapter in an
 * InstanceFactory, and each create(handle) call forwards to the delegate.
 */
package app.profile.currency;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.FragmentState;

public final class SearchViewModelAssistedFactory implements FragmentState {
  private final SearchViewModelFactory delegateFactory;

  SearchViewModelAssistedFactory(SearchViewModelFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Returns the InstanceFactory.create result typed as Provider.
   */
  public static Provider create(SearchViewModelFactory delegateFactory) {
    return InstanceFactory.create(new SearchViewModelAssistedFactory(delegateFactory));
  }

  @Override
  public CurrencySettingsViewModel create(SavedStateHandle handle) {
    // The handle passes through unchanged; the other dependencies come from the delegate's
    // providers.
    return delegateFactory.createViewModel(handle);
  }
}
