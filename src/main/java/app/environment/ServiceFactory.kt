/*
 * Builds the app referrer info provider from the provider's environment handle through a
 * repository factory.
 */
package app.environment

import app.di.EnvironmentProvider
import app.referrer.AppReferrerInfoProvider
import app.referrer.AppReferrerRepositoryFactory

internal abstract class ServiceFactory {
    companion object {
        /**
         * Throws if the environment is null.
         */
        fun create(environmentProvider: EnvironmentProvider): AppReferrerInfoProvider =
            AppReferrerRepositoryFactory(environmentProvider.environment!!.envHandle).createRepository()
    }
}
