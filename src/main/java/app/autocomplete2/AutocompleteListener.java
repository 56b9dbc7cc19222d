/*
 * Single callback that signals a change in autocomplete content and carries no data.
 */
package app.autocomplete2;

public interface AutocompleteListener {
  void onAutocompleteChanged();
}
