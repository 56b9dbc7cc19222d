package com.teldevo.ui.screens.order

import androidx.core.view.isVisible
import basket.BasketItem
import app.databinding.OrderFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that controls visibility of insurance block views.
 *
 * When insurance data is available (non-null), makes the insurance separator and insurance view visible.
 * When insurance data is null, hides both views.
 */
class InsuranceVisibilityCollector(
    private val binding: OrderFragmentBinding
) : FlowCollector<BasketItem?> {
    override suspend fun emit(value: BasketItem?) {
        updateInsuranceViews(value)
    }

    private fun updateInsuranceViews(item: BasketItem?) {
        // Separator and block are toggled from the same null check, so the separator never shows
        // without the insurance view.
        binding.detailsDivider.isVisible = item != null
        binding.detailsCompose.isVisible = item != null
    }
}
