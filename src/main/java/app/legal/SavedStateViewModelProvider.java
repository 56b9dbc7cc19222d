/*
 * Adapts a LegalViewModelFactory to the FragmentState interface so callers can create a
 * LegalViewModel from a SavedStateHandle. createFactory wraps a single adapter in an
 * InstanceFactory, so each get on the returned Provider yields that same adapter.
 */
package app.legal;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.profile.legal.LegalViewModel;

import fragmentviewmodel.FragmentState;

public final class SavedStateViewModelProvider implements FragmentState {
  private final LegalViewModelFactory factory;

  SavedStateViewModelProvider(LegalViewModelFactory legalViewModelFactory) {
    this.factory = legalViewModelFactory;
  }

  public static Provider createFactory(LegalViewModelFactory legalViewModelFactory) {
    return InstanceFactory.create(new SavedStateViewModelProvider(legalViewModelFactory));
  }

  @Override
  public LegalViewModel create(SavedStateHandle savedStateHandle) {
    return this.factory.createLegalViewModel(savedStateHandle);
  }
}
