/*
 * Saves the new currency code to region preferences whenever an environment change event lists
 * CURRENCY among its changed fields; other events are ignored.
 */
package app.di

import app.environment2.EnvironmentChangedEvent
import app.environment2.EnvironmentDiff

class CurrencySaver(
    private val storage: RegionPreferences
) : RequestListener {

    override fun onRequest(environmentChangedEvent: EnvironmentChangedEvent) {

        if (environmentChangedEvent.diff.changedFields.contains(EnvironmentDiff.ChangedField.CURRENCY)) {
            val currency = environmentChangedEvent.diff.newEnvironment.settings.currency
            storage.currency = currency.code
        }
    }
}
