/*
 * Builds repositories that all share the one FortuneVoucherFetcher this factory creates.
 */
package app.data

import app.environment2.SessionEnvironmentProvider
import app.load.FortuneVoucherFetcher
import app.load.LoadSource

class FortuneVoucherRepositoryFactory(
        private val parameterObject: EmptyParcelable,
        private val environmentHandle: SessionEnvironmentProvider
) {
    private val voucherApi: LoadSource = FortuneVoucherFetcher()

    /**
     * Each call returns a new repository with its own state and mutex, so loaded or picked
     * vouchers are not shared across calls.
     */
    fun createRepository(): DataSource {
        return FortuneVoucherRepository(parameterObject, environmentHandle, voucherApi)
    }
}
