package app.elmevia

import app.environment2.SessionEnvironmentProvider
import app.order.details.OrderDetailsApi
import app.order.details.OrderDetailsFetcher
import weather.WeatherApiClient
import weather.WeatherService

/**
 * Factory for creating an [OrderDetailsLoader]
 */
public class OrderDetailsLoaderFactory constructor(
    private val config: OrderDetailsConfig,
    private val environmentHandle: SessionEnvironmentProvider
) {

    /**
     * Invoked on every createLoader call, so each loader gets its own API instances.
     */
    private var orderDetailsApiFactory: () -> OrderDetailsApi = { OrderDetailsFetcher() }
    private var weatherApiFactory: () -> WeatherService = { WeatherApiClient() }

    /**
     * @return an order details loader that begins data load upon calling [DataSource.getData]
     */
    public fun createLoader(): DataSource {
        // Nothing is fetched yet; the caller starts loading with getData.
        return OrderDetailsLoader(
            config,
            orderDetailsApiFactory(),
            weatherApiFactory(),
            environmentHandle
        )
    }
}
