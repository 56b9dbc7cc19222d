/*
 * Builds repositories that load sales arguments for one configured offer, each using a source made
 * by a swappable factory.
 */
package offer.sales

import app.environment2.SessionEnvironmentProvider
import sales.SalesArgumentsSource
import sales.SalesArgumentsRepository

class OfferSalesArgumentsProvider(
    private val config: OfferSalesKey,
    private val environmentHandle: SessionEnvironmentProvider
) {

    /**
     * This is read on every create() call, so reassigning it affects only repositories made
     * afterwards.
     */
    var apiFactory: () -> SalesArgumentsSource = DefaultApiFactory

    /**
     * Each call makes a new repository with its own state, event flow and lock.
     */
    fun create(): CloseableSalesArgumentsSource =
            OfferSalesArgumentsRepository(config, apiFactory.invoke(), environmentHandle)

    private object DefaultApiFactory : () -> SalesArgumentsRepository {
        override fun invoke(): SalesArgumentsRepository = SalesArgumentsRepository()
    }

}
