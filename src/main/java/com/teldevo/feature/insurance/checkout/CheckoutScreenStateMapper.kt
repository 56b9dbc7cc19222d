/*
 * Turns the view-model's basket state into the checkout screen model, returning null until both
 * the basket items and their payment details are present. Each basket item becomes a Basket built
 * from its banner and first option, payment options become PaymentMethod entries, and the last
 * option's disclaimer of every item is joined into the terms text.
 */
package com.teldevo.feature.insurance.checkout

import androidx.compose.runtime.Composable
import checkout.insurance.BannerHeaderUiState
import app.ui.material.IconDrawables
import app.icon.IconIds
import kotlinx.collections.immutable.toImmutableList
import app.mapping.rememberAnnotatedParagraph
import theme.stringResource
import app.resources.StringResourceIds
import app.ui.text.CustomAnnotatedString

class CheckoutScreenStateMapper() {

    @Composable
    fun map(viewModelState: CheckoutViewModel.State): CheckoutScreenState? {
        val baskets = viewModelState.basketItems ?: return null
        val paymentDetails = baskets.paymentDetails ?: return null

        return CheckoutScreenState(
            baskets = baskets.items.map {
                CheckoutScreenState.Basket(
                    bannerHeaderUiState = BannerHeaderUiState(
                        title = it.banner.title,
                        subtitle = it.banner.subtitle.orEmpty(),
                        subtitleIcon = IconDrawables.of(IconIds.ic_xcover_logo),
                    ),
                    bodyTitle = it.options.first().title,
                    bodyPrice = it.options.first().price?.label ?: "",
                )
            }.toImmutableList(),
            selectedPaymentMethod = paymentDetails.options
                .find { it.value == paymentDetails.activeOptionValue }
                ?. let {
                    CheckoutScreenState.PaymentMethod(
                        id = it.value,
                        title = it.label,
                        icon = IconDrawables.of(IconIds.ic_credit_card),
                    )
                },
            availablePaymentMethods = paymentDetails.options.map {
                CheckoutScreenState.PaymentMethod(
                    id = it.value,
                    title = it.label,
                    icon = IconDrawables.of(IconIds.ic_credit_card),
                )
            }.toImmutableList(),
            termsText = baskets.items.map {
                // Items without options or without a disclaimer give null here rather than being
                // dropped, so they still take a slot in the join.
                it.options.lastOrNull()?.disclaimer?.rememberAnnotatedParagraph()
            }.let { paragraphs ->
                // Paragraphs are joined by line breaks; missing ones count as empty text
                if (paragraphs.isEmpty()) {
                    CustomAnnotatedString()
                } else {
                    // For disclaimers A, none, B this yields A, line break, empty, line break, B;
                    // with one item reduce returns it unchanged, so the trailing elvis covers a
                    // single null.
                    paragraphs.reduce { prev, item ->
                        (prev ?: CustomAnnotatedString())
                            .plus(CustomAnnotatedString("\n"))
                            .plus(item ?: CustomAnnotatedString())
                    } ?: CustomAnnotatedString()
                }
            },
            title = stringResource(StringResourceIds.app_addon_basket_title),
            paymentMethodCardTitle = stringResource(
                StringResourceIds.app_addon_basket_payment_method_header,
            ),
            editPaymentMethodTitle = stringResource(
                StringResourceIds.app_addon_basket_payment_method_edit_cta,
            ),
            selectPaymentMethodTitle = stringResource(
                StringResourceIds.app_addon_basket_payment_method_select_cta,
            ),
            isButtonEnabled = true,
            buttonTitle = stringResource(StringResourceIds.app_addon_basket_cta),
        )
    }
}
