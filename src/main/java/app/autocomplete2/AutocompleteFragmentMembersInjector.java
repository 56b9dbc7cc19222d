/*
 * Static setters that write an AutocompleteStateMapper and a LocationFetcher straight into an
 * AutocompleteFragment's fields.
 */
package app.autocomplete2;

import com.teldevo.feature.autocomplete.AutocompleteFragment;
import com.teldevo.feature.autocomplete.AutocompleteStateMapper;

public abstract class AutocompleteFragmentMembersInjector {
    public static void injectAutocompleteStateMapper(AutocompleteFragment fragment, AutocompleteStateMapper mapper) {
        fragment.autocompleteStateMapper = mapper;
    }

    /**
     * Like the mapper setter, this assigns the field as given, with no null check.
     */
    public static void injectNearbyLocationHelper(AutocompleteFragment fragment, LocationFetcher helper) {
        fragment.nearbyLocationHelper = helper;
    }
}
