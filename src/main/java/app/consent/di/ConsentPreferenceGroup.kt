/*
 * Describes one consent group's header text; the screen uses each instance as a key of the state
 * map.
 */
package app.consent.di

data class ConsentPreferenceGroup(
    val groupName: String,
    val groupLabel: String,
    val groupDescription: String,
)
