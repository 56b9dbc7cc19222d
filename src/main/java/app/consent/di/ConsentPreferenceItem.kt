/*
 * One consent entry shown as a checkbox row; isEnabled also controls whether tapping the row does
 * anything.
 */
package app.consent.di

data class ConsentPreferenceItem(
    val name: String,
    val label: String,
    val isEnabled: Boolean,
    val isChecked: Boolean,
)
