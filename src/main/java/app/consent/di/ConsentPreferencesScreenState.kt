/*
 * Holds everything the consent screen renders: the items grouped by their header, plus the confirm
 * button's label.
 */
package app.consent.di

data class ConsentPreferencesScreenState(
    val items: Map<ConsentPreferenceGroup, List<ConsentPreferenceItem>>,
    val secondActionButtonLabel: String,
)
