/*
 * Builds ThankYouLoader instances from a fixed config and session provider.
 */
package app.booking.nav

import app.environment2.SessionEnvironmentProvider
import app.query.QueryRunner
import app.query.SearchDetailsFetcher
import booking.thankyou.OrderDetailsService
import booking.thankyou.LorroRixApi

class ThankYouLoaderFactory(
    private val config: LorroRixConfig,
    private val environmentHandle: SessionEnvironmentProvider
) {
    /**
     * Each create call runs both factory lambdas, so every loader gets its own new
     * OrderDetailsService and SearchDetailsFetcher instead of sharing one.
     */
    private var lorroRixApiFactory: () -> LorroRixApi = { OrderDetailsService() }
    private var searchDetailsApiFactory: () -> QueryRunner = { SearchDetailsFetcher() }

    fun create(): ThankYouSource {
        return ThankYouLoader(
            config = config,
            environmentHandle = environmentHandle,
            lorroRixApi = lorroRixApiFactory(),
            searchDetailsApi = searchDetailsApiFactory()
        )
    }
}
