/*
 * Creates basket sessions that share one config and environment provider.
 */
package app.basket

import app.environment2.SessionEnvironmentProvider
import basket.BasketItemsApi
import basket.BasketItemsRepository
import basket.BasketSaveApi
import basket.BasketSaver

public class BasketSessionFactory(
    private val config: BasketConfig,
    private val environmentHandle: SessionEnvironmentProvider,
) {

    /**
     * Both factories run on every createSession call, so each session gets a new BasketSaver but
     * the same BasketItemsRepository instance.
     */
    private var itemsApiFactory: () -> BasketItemsApi = { BasketItemsRepository }
    private var saveApiFactory: () -> BasketSaveApi = { BasketSaver() }

    public fun createSession(): BasketSession {
        return BasketSessionImpl(
            config,
            itemsApiFactory(),
            saveApiFactory(),
            environmentHandle,
        )
    }
}
