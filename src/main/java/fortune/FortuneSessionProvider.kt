package fortune

import app.data.DataSource
import app.data.EmptyParcelable
import app.data.FortuneVoucherRepositoryFactory
import app.di.EnvironmentProvider

/**
 * The environment is read on each call, not when this provider is created, and no repository is
 * kept.
 */
class FortuneSessionProvider(
    private val environmentProvider: EnvironmentProvider
) {
    /** Builds a new repository for the current environment on each call. */
    fun createRepository(): DataSource = FortuneVoucherRepositoryFactory(
        parameterObject = EmptyParcelable(),
        environmentHandle = environmentProvider.requireEnvironment().envHandle
    ).createRepository()
}
