package app.autocomplete2;

import androidx.lifecycle.SavedStateHandle;

import app.config2.DataLoader;
import app.contracts.ItemSource;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.autocomplete.AutocompleteViewModel;

/**
 * Builds AutocompleteViewModel from three held sources plus a SavedStateHandle given per call. The
 * four fields are cast, in order, to the three constructor arguments and then the Tracker.
 */
public final class AutocompleteViewModelFactory {
  private final javax.inject.Provider dataProvider;
  private final javax.inject.Provider clientProvider;
  private final javax.inject.Provider repositoryProvider;
  private final javax.inject.Provider injectorProvider;

  public AutocompleteViewModelFactory(javax.inject.Provider dataProvider,
      javax.inject.Provider clientProvider,
      javax.inject.Provider repositoryProvider, javax.inject.Provider injectorProvider) {
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.injectorProvider = injectorProvider;
  }

  public static AutocompleteViewModelFactory create(
      javax.inject.Provider dataProvider, javax.inject.Provider clientProvider,
      javax.inject.Provider repositoryProvider, javax.inject.Provider injectorProvider) {
    return new AutocompleteViewModelFactory(dataProvider, clientProvider, repositoryProvider, injectorProvider);
  }

  public static AutocompleteViewModel newInstance(AutocompleteUseCaseFactory useCaseFactory,
      ItemSource itemSource, DataLoader dataLoader, SavedStateHandle handle) {
    return new AutocompleteViewModel(useCaseFactory, itemSource, dataLoader, handle);
  }

  /**
   * Calls get() on all four fields on every call. The tracker is set only after the constructor
   * returns, so construction must not use it.
   */
  public AutocompleteViewModel createViewModel(SavedStateHandle handle) {
    AutocompleteViewModel result = newInstance((AutocompleteUseCaseFactory) dataProvider.get(),
        (ItemSource) clientProvider.get(), (DataLoader) repositoryProvider.get(), handle);
    MembersInjector.injectTracker(result, (Tracker) injectorProvider.get());
    return result;
  }
}
