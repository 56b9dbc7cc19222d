/*
 * Bundles a basket session with the order's guest email and the page it is used on; each page
 * holds a name string.
 */
package app.checkout2

import app.basket.BasketSession

internal data class BasketFacadeInstance(
  val basketFacade: BasketSession,
  val orderGuestEmail : String,
  val location: InteractionPage
) {
  internal enum class InteractionPage(val pageName: String) {
    LorroRix("checkout_thankyou_page_interactions"),
    OrderBookingDetails("post_booking_details_page_interactions");
  }
}
