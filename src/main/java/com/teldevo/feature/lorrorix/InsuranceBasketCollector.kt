/*
 * Forwards each basket item, including null, straight to the view model's updateInsuranceBasket.
 */
package com.teldevo.feature.lorrorix

import basket.BasketItem
import kotlinx.coroutines.flow.FlowCollector

internal class InsuranceBasketCollector(
    private val viewModel: LorroRixViewModel,
) : FlowCollector<BasketItem?> {
    override suspend fun emit(value: BasketItem?) {
        viewModel.updateInsuranceBasket(value)
    }
}
