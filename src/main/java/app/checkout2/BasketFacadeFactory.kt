/*
 * Builds a BasketSession for one offer and order by packing the arguments into a BasketConfig and
 * passing it to BasketSessionFactory.
 */
package app.checkout2

import app.basket.BasketConfig
import app.basket.BasketSession
import app.basket.BasketSessionFactory
import app.di.EnvironmentProvider
import app.search.parameters.SearchParameters
import basket.CheckoutStage

class BasketFacadeFactory(
  private val environmentProvider: EnvironmentProvider
) {
  fun createBasketFacade(
    offerId: String,
    orderId: String,
    clickId: String?,
    travelPriceWithoutBasketItems: Double?,
    placementId: CheckoutStage,
    searchParameters: SearchParameters = SearchParameters.empty
  ): BasketSession {

    val basketConfig =
      BasketConfig(offerId, searchParameters, orderId, clickId, travelPriceWithoutBasketItems , placementId)

    // Each call makes a new factory and reads the environment handle at that moment, rather than
    // keeping either.
    return BasketSessionFactory(basketConfig, environmentProvider.requireEnvironment().envHandle).createSession()
  }
}
