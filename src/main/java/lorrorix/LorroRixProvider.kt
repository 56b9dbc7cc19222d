/*
 * Holds a single ThankYouSource built from an order id and an optional click id. initialize() must
 * run before load() or getLorroRix(); getLorroRix() throws when nothing has been stored, while
 * load() silently does nothing.
 */
package lorrorix

import app.booking.nav.ThankYouLoaderFactory
import app.booking.nav.ThankYouSource
import app.booking.nav.LorroRixConfig
import app.di.EnvironmentProvider

class LorroRixProvider(
    private val environmentProvider: EnvironmentProvider
) {
    private var lorroRixAction: ThankYouSource? = null

    /**
     * The action is stored before fetch(), so getLorroRix() works even if loading fails.
     */
    suspend fun initialize(orderId: String, clickId: String?) {
        val lorroRix = ThankYouLoaderFactory(
            LorroRixConfig(orderId, clickId),
            environmentProvider.requireEnvironment().envHandle
        ).create()
        lorroRixAction = lorroRix
        lorroRix.fetch()
    }

    suspend fun load() {
        // Refetches the stored source; a later initialize() call replaces it with a newly created
        // one.
        lorroRixAction?.fetch()
    }

    fun getLorroRix() = lorroRixAction ?: error("Order thank you is not initialized")
}
