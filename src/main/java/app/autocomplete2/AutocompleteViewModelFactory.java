/*
 * Builds AutocompleteViewModel instances by taking a use-case factory, an item source and a data
 * loader from injected providers and combining them with a SavedStateHandle from the caller.
 * createViewModel constructs the model through newInstance and then sets a Tracker through
 * MembersInjector. This factory therefore supplies the tracker only after the constructor returns.
 * Each createViewModel call invokes get on all four providers.
 */
package app.autocomplete2;

import androidx.lifecycle.SavedStateHandle;

import app.config2.DataLoader;
import app.contracts.ItemSource;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.autocomplete.AutocompleteViewModel;

public final class AutocompleteViewModelFactory {
  /**
   * The providers are raw-typed, and createViewModel casts each result. A provider bound to the
   * wrong type therefore fails with ClassCastException when a view model is requested, not when
   * this factory is built.
   */
  private final javax.inject.Provider useCaseFactoryProvider;
  private final javax.inject.Provider itemSourceProvider;
  private final javax.inject.Provider dataLoaderProvider;
  private final javax.inject.Provider trackerProvider;

  public AutocompleteViewModelFactory(javax.inject.Provider useCaseFactoryProvider,
      javax.inject.Provider itemSourceProvider,
      javax.inject.Provider dataLoaderProvider, javax.inject.Provider trackerProvider) {
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.itemSourceProvider = itemSourceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.trackerProvider = trackerProvider;
  }

  public static AutocompleteViewModelFactory create(
      javax.inject.Provider useCaseFactoryProvider, javax.inject.Provider itemSourceProvider,
      javax.inject.Provider dataLoaderProvider, javax.inject.Provider trackerProvider) {
    return new AutocompleteViewModelFactory(useCaseFactoryProvider, itemSourceProvider, dataLoaderProvider, trackerProvider);
  }

  /**
   * Unlike createViewModel, this builds the model without injecting a tracker.
   */
  public static AutocompleteViewModel newInstance(AutocompleteUseCaseFactory useCaseFactory,
      ItemSource itemSource, DataLoader dataLoader, SavedStateHandle handle) {
    return new AutocompleteViewModel(useCaseFactory, itemSource, dataLoader, handle);
  }

  /**
   * Constructor arguments are resolved in parameter order (use-case factory, item source, data
   * loader), then the tracker is resolved and injected last.
   */
  public AutocompleteViewModel createViewModel(SavedStateHandle handle) {
    AutocompleteViewModel result = newInstance((AutocompleteUseCaseFactory) useCaseFactoryProvider.get(),
        (ItemSource) itemSourceProvider.get(), (DataLoader) dataLoaderProvider.get(), handle);
    MembersInjector.injectTracker(result, (Tracker) trackerProvider.get());
    return result;
  }
}
