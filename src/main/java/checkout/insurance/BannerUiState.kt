/*
 * Content for the buy-protection banner. A null bodyContent hides the optional rich text below the
 * title and price.
 */
package checkout.insurance

import app.ui.text.CustomAnnotatedString

data class BannerUiState(
    val sectionTitle: String,
    val headerUiState: BannerHeaderUiState,
    val bodyTitle: String,
    val bodyPrice: String,
    val bodyContent: CustomAnnotatedString?,
    val buttonTitle: String
) : BannerState()
