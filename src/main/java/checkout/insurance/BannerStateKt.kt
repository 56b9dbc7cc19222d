/*
 * Chooses which banner to show from a nullable state: the buy offer, the bought banner, or nothing
 * when the state is null.
 */
package checkout.insurance

import androidx.compose.runtime.Composable
import layout.AppColumn

@Composable
fun BannerStateContent(state: BannerState?, onBuyProtectionClick: () -> Unit) {
    AppColumn {
        when (state) {
            is BannerUiState -> BannerSection(state = state, onBuyClick = onBuyProtectionClick)

            is BoughtBannerUiState -> BoughtBanner(state = state)

            null -> {}
        }
    }
}
