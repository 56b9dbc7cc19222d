/*
 * Builds an SDK consent manager for a given config, using the handle of the environment the
 * provider requires to be present.
 */
package app.consent

import app.di.EnvironmentProvider
import consent.ConsentConfig
import consent.ConsentManager
import consent.ConsentManagerFactory

class ConsentFacadeFactory(
    private val environmentProvider: EnvironmentProvider,
) {

    fun createFacade(config: ConsentConfig): ConsentManager? =
        ConsentManagerFactory(environmentProvider.requireEnvironment().envHandle).createManager(config)
}
