package com.teldevo.ui.screens.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import checkout.insurance.BannerState
import checkout.insurance.BannerStateContent

/**
 * Renders the insurance banner block using Compose.
 *
 * The insurance block displays the insurance banner with its current state.
 *
 * Clicking on the insurance content triggers [OrderViewModel.addToBasket].
 */
internal class InsuranceBlockContent(
    private val bannerState: BannerState,
    private val fragment: OrderFragment
) {
    @Composable
    fun RenderInsuranceBlock() {
        // remember keeps the first callback across recompositions, so BannerStateContent is not
        // handed a new function reference each time.
        BannerStateContent(bannerState, remember { fragment.viewModel::addToBasket })
    }
}
