/*
 * Builds referrer info providers that pair an AccountService, taken from a provider function, with
 * the shared session environment.
 */
package app.referrer

import app.account.AccountService
import app.account.VoucherApiDefault
import app.environment2.SessionEnvironmentProvider

class AppReferrerRepositoryFactory(
    private val envHandle: SessionEnvironmentProvider,
) {

    /**
     * Invoked once per createRepository call, so by default each repository gets its own new
     * VoucherApiDefault.
     */
    private var voucherApiProvider: () -> AccountService = DefaultVoucherApiProvider

    fun createRepository(): AppReferrerInfoProvider = AppReferrerRepository(
        voucherApiProvider(),
        envHandle,
    )

    private object DefaultVoucherApiProvider : () -> AccountService {
        override fun invoke(): AccountService = VoucherApiDefault()
    }
}
