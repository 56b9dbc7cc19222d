/*
 * Submits the chosen insurance item from the thank-you screen: adds its option if needed,
 * registers the facade with the holder, then routes to checkout confirmation.
 */
package com.teldevo.feature.lorrorix

import app.args.OfferOrderNav
import app.checkout2.BasketFacadeInstance
import basket.BasketItem

internal class ThankYouSubmitAction(
    private val viewModel: LorroRixViewModel,
    private val item: BasketItem,
    private val facadeInstance: BasketFacadeInstance,
    private val offerId: String,
) {
    suspend fun submit() {

        if (!item.isAddedToBasket) {
            // Uses the first option, so an item with an empty options list throws
            // NoSuchElementException here.
            facadeInstance.basketFacade.addOption(item.options.first().id)
        }

        // The holder is told before the confirmation route is sent.
        viewModel.readBasketFacadeHolder().onAdded(offerId, viewModel.readSavedState().orderId, facadeInstance)

        val checkoutArgs = OfferOrderNav.ConfirmationArgs(offerId, viewModel.readSavedState().orderId)
        viewModel.sendRoute(viewModel.readCheckoutRouteFactory().create(checkoutArgs))
    }
}
