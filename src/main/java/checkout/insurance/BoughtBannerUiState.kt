/*
 * Title, annotated body and icon for the bought-add-on confirmation banner.
 */
package checkout.insurance

import app.ui.text.CustomAnnotatedString
import bridge.TypedBridge

data class BoughtBannerUiState(
    val title: String,
    val body: CustomAnnotatedString,
    val icon: TypedBridge,
) : BannerState()
