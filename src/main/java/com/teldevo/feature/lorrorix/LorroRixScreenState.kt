/*
 * Bundles the view model state with the derived price timeline and the optional insurance banner
 * that LorroRixScreen draws.
 */
package com.teldevo.feature.lorrorix

import app.booking.summary.HtgTimelinePriceState
import checkout.insurance.BannerState
import com.teldevo.feature.lorrorix.LorroRixViewModel.LorroRixState

data class LorroRixScreenState(
    val lorroRixViewModelState: LorroRixState,
    val htgTimelinePriceState: HtgTimelinePriceState,
    val bannerUiState: BannerState?,
)
