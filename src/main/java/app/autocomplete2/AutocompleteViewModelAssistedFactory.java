/*
 * Adapts AutocompleteViewModelFactory to FragmentState, so that an AutocompleteViewModel can be
 * built from a SavedStateHandle supplied at creation time. The static create wraps one adapter in
 * an InstanceFactory, and each create(handle) call forwards to the delegate.
 */
package app.autocomplete2;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.FragmentState;

import com.teldevo.feature.autocomplete.AutocompleteViewModel;

public final class AutocompleteViewModelAssistedFactory implements FragmentState {
  private final AutocompleteViewModelFactory delegateFactory;

  AutocompleteViewModelAssistedFactory(AutocompleteViewModelFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Callers get the result of d_2.a typed as Provider, not this class.
   */
  public static Provider create(AutocompleteViewModelFactory delegateFactory) {
    return InstanceFactory.create(new AutocompleteViewModelAssistedFactory(delegateFactory));
  }

  @Override
  public AutocompleteViewModel create(SavedStateHandle handle) {
    // The handle passes through unchanged; every other dependency comes from the delegate's
    // providers.
    return delegateFactory.createViewModel(handle);
  }
}
