package app.searchparams

import search2.Poll

object OfferListFactory {

  /**
   * A count of zero or less gives an empty offer list, and repeatInMs is always null.
   */
  fun buildOfferList(offerIdPrefix: String, count: Int): Poll {
    return Poll(
      offers = (0 until count).map { OfferFactory.buildOffer(it, offerIdPrefix) },
      repeatInMs = null,
    )
  }
}
