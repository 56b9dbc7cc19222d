/*
 * Holds the title, subtitle and subtitle icon that BannerHeader renders.
 */
package checkout.insurance

import bridge.TypedBridge

data class BannerHeaderUiState(
    val title: String,
    val subtitle: String,
    val subtitleIcon: TypedBridge
)
