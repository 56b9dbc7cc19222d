/*
 * Turns an insurance basket item into banner state. A purchased item gets a confirmation banner,
 * and any other item gets an offer banner with a header, description, price and call-to-action
 * text. Both branches read the item's first option and resolve strings during composition, so
 * createBannerState must be called from a composable.
 */
package checkout.insurance

import app.icon.IconIds
import app.mapping.HtgParagraph.HtgParagraphPart
import app.mapping.rememberAnnotatedParagraph
import app.resources.StringResourceIds
import app.theme2.getString
import app.ui.material.IconDrawables
import app.ui.text.CustomAnnotatedString
import app.ui.text.replace
import androidx.compose.runtime.Composable
import basket.BasketItem

class InsuranceBannerMapper() {

    @Composable
    fun createBannerState(
        basketItem: BasketItem,
        userEmail: String,
        onLinkClick: (HtgParagraphPart) -> Unit,
    ): BannerState {
        // Only the fixed insurance item id is accepted; any other basket item throws
        // IllegalStateException instead of producing a banner.
        if (basketItem.id != "CoverGenius") {
            throw IllegalStateException("Basket item is not an insurance offer")
        }
        // first() throws NoSuchElementException when the item has no options.
        val option = basketItem.options.first()
        if (basketItem.purchased) {
            // Each placeholder in the confirmation message is replaced by its value. For example,
            // "[ADDON_PRICE]" becomes the option's price label, or an empty string when the option
            // has no price.
            return BoughtBannerUiState(
                title = getString(StringResourceIds.app_addon_confirmation_header),
                body = CustomAnnotatedString(getString(StringResourceIds.app_addon_confirmation_message))
                    .replace("[ADDON_NAME]", CustomAnnotatedString(option.title))
                    .replace("[ADDON_PRICE]", CustomAnnotatedString(option.price?.label.orEmpty()))
                    .replace("[USER_EMAIL]", CustomAnnotatedString(userEmail)),
                icon = IconDrawables.of(IconIds.ic_xcover_logo),
            )
        }
        // bodyContent is null when the option has no description, and link taps inside it are
        // forwarded to onLinkClick.
        return BannerUiState(
            sectionTitle = getString(StringResourceIds.app_order_thank_you_addon_header),
            headerUiState = BannerHeaderUiState(
                title = basketItem.banner.title,
                subtitle = (basketItem.banner.subtitle).orEmpty(),
                subtitleIcon = IconDrawables.of(IconIds.ic_xcover_logo),
            ),
            bodyTitle = option.title,
            bodyContent = option.description?.rememberAnnotatedParagraph(onLinkClick = { onLinkClick(it) }),
            bodyPrice = option.price?.label.orEmpty(),
            buttonTitle = getString(StringResourceIds.app_order_thank_you_addon_cta),
        )
    }
}
