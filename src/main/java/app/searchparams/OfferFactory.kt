/*
 * Builds a SearchOffer with id "<prefix>_offer_<i>" at a random point. For i = 3, latitude falls
 * in 51.3 until 54.3 and longitude in 11.3 until 14.3.
 */
package app.searchparams

import app.data2.GeoPoint
import search2.SearchOffer
import kotlin.random.Random

object OfferFactory {

  fun buildOffer(i: Int, prefix: String): SearchOffer {
    return SearchOffer(
      id = prefix + "_offer_$i",
      aliasIds = emptySet(),
      coordinates = GeoPoint(
        latitude = Random.nextDouble("51.$i".toDouble(), "54.$i".toDouble()),
        longitude = Random.nextDouble("11.$i".toDouble(), "14.$i".toDouble())
      )
    )
  }
}
