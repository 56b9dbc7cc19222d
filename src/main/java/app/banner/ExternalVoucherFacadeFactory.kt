package app.banner

import app.di.EnvironmentProvider
import app.session.DataSource
import app.session.ExternalVoucherConfig
import app.session.ExternalVoucherRepositoryFactory
import app.session.VoucherProvider

class ExternalVoucherFacadeFactory(private val environmentProvider: EnvironmentProvider) {

    /**
     * Each call builds a new DataSource from the environment's current session handle; nothing is cached
     * here.
     */
    fun createFacade(externalVoucherName: VoucherProvider): DataSource =
        ExternalVoucherRepositoryFactory(
            ExternalVoucherConfig(externalVoucherName),
            environmentProvider.requireEnvironment().envHandle,
        ).create()
}
