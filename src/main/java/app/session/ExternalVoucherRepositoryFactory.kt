/*
 * Builds the voucher data source from one remote voucher API client and one database-backed store,
 * both made once per factory. Each create call returns a new repository that shares that client
 * and store but holds its own in-memory state and event flow.
 */
package app.session

import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.environment2.SessionEnvironmentProvider
import voucher.ExternalVoucherRepository
import voucher.ExternalVoucherSource

class ExternalVoucherRepositoryFactory(
    private val config: ExternalVoucherConfig,
    private val envHandle: SessionEnvironmentProvider,
) {
    private val api: ExternalVoucherSource = ExternalVoucherRepository()
    private val repo: RemoteRepository = LocalVoucherDataSource(
        database = DatabaseHolder(DatabaseProvider.getDriver()).database
    )

    fun create(): DataSource {
        return ExternalVoucherRepositoryImpl(api, envHandle, config, repo)
    }
}
