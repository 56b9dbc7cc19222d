/*
 * When an environment change includes the AB_TESTS field, copies the names of the new
 * environment's active AB tests into the stored preference, replacing the previous set.
 */
package app.di

import app.environment2.EnvironmentChangedEvent
import app.environment2.EnvironmentDiff

class AbTestsEnvironmentListener(
    private val abTestsPreferences: AbTestsPreferences
) : RequestListener {

    override fun onRequest(environmentChangedEvent: EnvironmentChangedEvent) {
        val changedFields = environmentChangedEvent.diff.changedFields

        // Other changed fields leave the stored set untouched.
        if (changedFields.contains(EnvironmentDiff.ChangedField.AB_TESTS)) {
            val newAbTests = environmentChangedEvent.diff
                .newEnvironment
                .activeAbTests
                .map { it.name }
                .toSet()

            abTestsPreferences.activatedAbTest = newAbTests
        }
    }
}
