/*
 * Builds one validator, one default-values provider and one database-backed repository when the
 * factory is constructed. It then passes those same instances to every manager it creates, so
 * managers built with different configs still read and write through one repository.
 */
package consent

import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.environment2.SessionEnvironmentProvider

class ConsentManagerFactory(
    private val envHandle: SessionEnvironmentProvider
) {
    private val consentListRepository: ConsentListRepository
    private val consentDefaultValuesProvider: DefaultConsentDefaultValuesProvider
    private val consentListValidator: ConsentListValidator

    init {
        consentListValidator = ConsentListValidatorImpl()
        consentDefaultValuesProvider = DefaultConsentDefaultValuesProvider(envHandle)

        // The database driver is fetched once, here, and not again per manager.
        consentListRepository = ConsentRepositoryImpl(
            consentDefaultValuesProvider,
            DatabaseHolder(DatabaseProvider.getDriver()).database
        )
    }

    /**
     * Each call returns a new manager with its own lock and state; only the collaborators are
     * shared.
     */
    fun createManager(config: ConsentConfig): ConsentManager = ConsentManagerImpl(
        envHandle,
        consentListRepository,
        consentDefaultValuesProvider,
        consentListValidator,
        config
    )
}
