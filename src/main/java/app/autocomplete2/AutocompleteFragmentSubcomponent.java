/*
 * Dagger Android injector type for AutocompleteFragment, with a nested factory interface that
 * creates it for a given fragment.
 */
package app.autocomplete2;

import com.teldevo.feature.autocomplete.AutocompleteFragment;

import dagger.android.AndroidInjector;

public interface AutocompleteFragmentSubcomponent extends AndroidInjector<AutocompleteFragment> {
  interface AutocompleteFragmentSubcomponentBuilder extends AndroidInjector.Factory<AutocompleteFragment> {
  }
}
