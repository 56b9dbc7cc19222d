package offerprice;

import androidx.compose.runtime.Composer;

import app.ui.text.CustomAnnotatedString;

import com.teldevo.shared.common.model.offers.OfferPriceInfo;

/**
 * Builds annotated price text; composer and changed are passed through from the calling
 * composable.
 */
public interface OfferPriceFormatter {
   CustomAnnotatedString formatPrice(OfferPriceInfo priceInfo, Composer composer, int changed);

   CustomAnnotatedString formatPriceWithFlag(OfferPriceInfo priceInfo, boolean flag, Composer composer, int changed);
}
