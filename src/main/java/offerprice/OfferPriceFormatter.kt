package offerprice

import androidx.compose.runtime.Composable

import app.ui.text.CustomAnnotatedString

import com.teldevo.shared.common.model.offers.OfferPriceInfo

/**
 * Builds annotated price text; both are composables (they read the composition's resources and
 * styles).
 */
interface OfferPriceFormatter {
   @Composable
   fun formatPrice(priceInfo: OfferPriceInfo): CustomAnnotatedString

   @Composable
   fun formatPriceWithFlag(priceInfo: OfferPriceInfo, flag: Boolean): CustomAnnotatedString
}
