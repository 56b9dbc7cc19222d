package app.profile.currency;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.ViewModelFactory;

/**
 * Adapts SearchViewModelFactory to ViewModelFactory and forwards the handle unchanged.
 */
public final class SearchViewModelAssistedFactory implements ViewModelFactory {
  private final SearchViewModelFactory delegateFactory;

  SearchViewModelAssistedFactory(SearchViewModelFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Returns the d_2.a result typed as f_2.
   */
  public static f_2 create(SearchViewModelFactory delegateFactory) {
    return d_2.a(new SearchViewModelAssistedFactory(delegateFactory));
  }

  @Override
  public CurrencySettingsViewModel createViewModel(SavedStateHandle handle) {
    return delegateFactory.createViewModel(handle);
  }
}
