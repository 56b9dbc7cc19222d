/*
 * Turns OfferPriceInfo into styled annotated text for composables. The two format functions pick
 * the price string to show, and priceLabel chooses a localized template by the exactness and
 * per-night flags. highlightPrice fills the [PRICE] placeholder and styles only the inserted span.
 */
package app.listing2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import offerprice.OfferPriceFormatter
import app.resources.StringResourceIds
import app.theme2.CompositionLocals
import app.theme2.getString
import app.theme5.errorStyle
import app.theme5.headlineStyle
import app.ui.text.CustomAnnotatedString
import com.teldevo.shared.common.model.offers.OfferPriceInfo

class PriceFormatter : OfferPriceFormatter {

    /**
     * Builds a new string that copies the receiver and adds one span from start to end, leaving
     * the receiver unchanged.
     */
    @Composable
    private fun CustomAnnotatedString.applySpanStyle(
        start: Int,
        end: Int,
        style: TextStyle = CompositionLocals.fonts.textMedium.headlineStyle().toTextStyle(),
    ): CustomAnnotatedString {
        val builder = CustomAnnotatedString.AnnotatedStringBuilder()
        builder.append(this)
        builder.addStyle(style.toSpanStyle(), start, end)
        return builder.build()
    }

    @Composable
    private fun plainPriceText(plain: String) =
        CustomAnnotatedString(plain).applySpanStyle(0, plain.length)

    /**
     * Example: template "from [PRICE]" with price "€50" gives "from €50", styled from 5 to 8.
     * Without the placeholder, indexOf returns -1, which is coerced to 0, so the first
     * price.length characters of the unchanged template get the style.
     */
    @Composable
    private fun highlightPrice(template: String, price: String): CustomAnnotatedString {
        val pricePlaceholder = "[PRICE]"
        val priceStart = template.indexOf(pricePlaceholder).coerceAtLeast(0)
        val priceEnd = priceStart + price.length
        val text = CustomAnnotatedString(template.replace(pricePlaceholder, price))
        return text.applySpanStyle(priceStart, priceEnd)
    }

    /**
     * Inexact prices always get a "from" label, and exact ones get the per-night or total label.
     */
    @Composable
    private fun priceLabel(context: Context, exact: Boolean, perNight: Boolean) = when {
        !exact -> if (perNight) priceFromPerNightLabel(context) else priceFromLabel(context)

        perNight -> pricePerNightLabel(context)

        else -> priceTotalLabel(context)
    }

    /**
     * The labelled price wins. plainPrice is shown without a label only when price is blank, and
     * if both are blank the result is empty text.
     */
    @Composable
    private fun priceWithLabel(
        context: Context,
        price: String?,
        plainPrice: String?,
        exact: Boolean,
        perNight: Boolean,
    ): CustomAnnotatedString = when {
        !price.isNullOrBlank() ->
            highlightPrice(priceLabel(context, exact, perNight), price)

        !plainPrice.isNullOrBlank() -> plainPriceText(plainPrice)

        else -> CustomAnnotatedString()
    }

    private fun priceFromPerNightLabel(context: Context) =
        context.resources.getString(StringResourceIds.app_offer_price_info_price_from_for_night)

    private fun priceFromLabel(context: Context) =
        context.resources.getString(StringResourceIds.app_result_price_from)

    private fun pricePerNightLabel(context: Context) =
        context.resources.getString(StringResourceIds.app_offer_price_info_price_for_night)

    private fun priceTotalLabel(context: Context) =
        context.resources.getString(StringResourceIds.app_offer_price_info_price_total)

    // True when the flagged per-night or total price has no text.
    private fun isPriceTextMissing(info: OfferPriceInfo?) =
        info?.isPerNight == true && info.perNight.isNullOrBlank() ||
            info?.isTotal == true && info.total.isNullOrBlank()

    /**
     * Returns empty text when mode is null. Otherwise it fills the label's placeholder, with a
     * null value becoming an empty string, and applies no styling.
     */
    @Composable
    override fun formatPrice(price: OfferPriceInfo): CustomAnnotatedString {
        val context = LocalContext.current

        return price.mode
            ?.let {
                val priceValue = (if (price.isPerNight) price.total else price.perNight) ?: ""
                CustomAnnotatedString(priceLabel(context, price.isExact, !price.isPerNight).replace("[PRICE]", priceValue))
            }
            ?: CustomAnnotatedString()
    }

    @Composable
    override fun formatPriceWithFlag(price: OfferPriceInfo, preferTotal: Boolean): CustomAnnotatedString {
        val context = LocalContext.current
        // Example: preferTotal with an exact per-night offer shows total under the total label,
        // while an inexact per-night offer keeps display and the per-night "from" label.
        val displayPrice = (if (preferTotal && price.isExact) price.total else price.display)
        val isPerNight = if (preferTotal) !price.isExact && price.isPerNight else price.isPerNight

        return when {
            // Checked first, so booked-out overrides any price and is shown in the error style.
            price.isBookedOut ->
                getString(StringResourceIds.app_details_booked_out)
                    .run { CustomAnnotatedString(this).applySpanStyle(0, this.length, CompositionLocals.fonts.textMedium.errorStyle().toTextStyle()) }

            // When the flagged price text is missing, the display price is shown styled but
            // without a label.
            !displayPrice.isNullOrBlank() && isPriceTextMissing(price) ->
                CustomAnnotatedString(displayPrice).applySpanStyle(0, displayPrice.length)

            // displayPrice is non-blank here, so priceWithLabel always takes its highlighted
            // branch.
            !displayPrice.isNullOrBlank() ->
                priceWithLabel(context, displayPrice, displayPrice, price.isExact, isPerNight)

            else -> CustomAnnotatedString()
        }
    }
}
