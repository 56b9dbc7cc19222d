package app.environment

import app.di.EnvironmentProvider
import app.referrer.AppReferrerRepository
import app.referrer.AppReferrerRepositoryFactory

internal abstract class ServiceFactory {
    companion object {
        /**
         * The !! throws when the provider's environment is null; only its nested provider is used.
         */
        fun create(environmentProvider: EnvironmentProvider): AppReferrerRepository =
            AppReferrerRepositoryFactory(environmentProvider.environment!!.environmentProvider).createRepository()
    }
}
