package app.autocomplete2;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.ViewModelFactory;

import com.teldevo.feature.autocomplete.AutocompleteViewModel;

/**
 * Adapts AutocompleteViewModelFactory to ViewModelFactory and passes the SavedStateHandle through
 * unchanged.
 */
public final class AutocompleteViewModelAssistedFactory implements ViewModelFactory {
  private final AutocompleteViewModelFactory delegateFactory;

  AutocompleteViewModelAssistedFactory(AutocompleteViewModelFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Callers get the result of d_2.a typed as f_2, not this class.
   */
  public static f_2 create(AutocompleteViewModelFactory delegateFactory) {
    return d_2.a(new AutocompleteViewModelAssistedFactory(delegateFactory));
  }

  @Override
  public AutocompleteViewModel createViewModel(SavedStateHandle handle) {
    return delegateFactory.createViewModel(handle);
  }
}
