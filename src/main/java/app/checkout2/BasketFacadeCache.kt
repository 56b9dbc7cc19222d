/*
 * Keeps BasketFacadeInstance objects in memory, stored, looked up and removed by the pair of offer
 * ID and order ID.
 */
package app.checkout2

internal class BasketFacadeCache {
  private val cache = HashMap<String, BasketFacadeInstance>()

  private fun buildKey(offerId: String, orderId: String) = "$offerId$orderId"

  fun removeBasketFacade(offerId: String, orderId: String) {
    cache.remove(buildKey(offerId, orderId))
  }

  fun getBasketFacade(offerId: String, orderId: String): BasketFacadeInstance? = cache[buildKey(offerId, orderId)]

  fun putBasketFacade(offerId: String, orderId: String, basketFacadeInstance: BasketFacadeInstance) {
    // Putting under a pair that already has an entry replaces the earlier instance.
    cache[buildKey(offerId, orderId)] = basketFacadeInstance
  }
}
