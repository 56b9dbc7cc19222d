/*
 * Builds a basket facade for the thank-you checkout stage from saved order data and the current
 * price, stores it on the view model, starts collectWhenReady on it, and returns its observed
 * state.
 */
package com.teldevo.feature.lorrorix

import app.checkout2.BasketFacadeInstance
import app.checkout2.collectWhenReady
import app.checkout2.createBasketFacade
import app.checkout2.observeState
import basket.CheckoutStage

internal class LorroRixEventSender(
    private val viewModel: LorroRixViewModel,
) {
    /**
     * Currency comes from the caller, while orderId and bookingCode come from saved state;
     * rawPrice is null when any link of the price details chain is missing.
     */
    suspend operator fun invoke(currency: String) =
        viewModel
            .readBasketFacadeFactory()
            .createBasketFacade(
                currency = currency,
                orderId = viewModel.readSavedState().orderId,
                bookingCode = viewModel.readSavedState().bookingCode,
                rawPrice = viewModel.uiState.value.priceDetails
                    ?.travelPrice
                    ?.price
                    ?.rawWithoutBasketItems,
                stage = CheckoutStage.THANK_YOU,
            ).also {
                // The facade is stored on the view model before collectWhenReady and observeState
                // run; a missing guest email becomes an empty string.
                viewModel.setBasket(
                    BasketFacadeInstance(
                        basketFacade = it,
                        email = viewModel.uiState.value.orderInfo?.guestEmail.orEmpty(),
                        interactionPage = BasketFacadeInstance.InteractionPage.LorroRix,
                    ),
                )
            }.also { collectWhenReady(it) }
            .observeState()
}
