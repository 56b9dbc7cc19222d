/*
 * Saves the new country's locale string to region preferences whenever an environment change event
 * lists COUNTRY among its changed fields; other events are ignored.
 */
package app.di

import app.environment2.EnvironmentChangedEvent
import app.environment2.EnvironmentDiff

class CountrySaver(
    private val storage: RegionPreferences
) : RequestListener {

    override fun onRequest(environmentChangedEvent: EnvironmentChangedEvent) {

        if (environmentChangedEvent.diff.changedFields.contains(EnvironmentDiff.ChangedField.COUNTRY)) {
            val country = environmentChangedEvent.diff.newEnvironment.settings.country
            storage.country = country.locale.toString()
        }
    }
}
