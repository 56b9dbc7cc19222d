/*
 * Renders the secure-payment checkout step as a stateless composable: everything shown comes from
 * PaymentViewModel.State, and every user action goes back out through onEvent. The main layout
 * stacks a price summary, a divider, a web view loading state.url with state.userAgent, and a
 * footer. The web view's JavaScript interface turns page callbacks into BookingCompletedEvent or
 * BookingFailedEvent. A separate select menu appears while state.isCloseDialogVisible is true and
 * offers to keep paying or pay later. Nothing here remembers state, so the caller must feed back
 * updated state for any change to show.
 */
package com.teldevo.feature.checkout.payment

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.unit.dp
import app.resources.StringResourceIds
import app.ui3.AppButton
import checkoutui.CheckoutMainLayout
import app.booking.offer.PriceSummaryCard
import app.ui3.ButtonStyle
import components.HtgDivider
import components.HtgText
import app.ui3.SizedSpacer
import layout.HtgBox
import layout.HtgColumn
import layout.HtgSelectMenu
import theme.HtgTheme
import theme.getString
import webpayment.PaymentJavaScriptInterface
import webpayment.SecurePaymentFooter
import app.booking.summary.WebView

/**
 * Entry point of the screen; the default no-op onEvent lets it be composed with no handler, in
 * which case every button and page callback is ignored.
 */
@Composable
fun CheckoutPaymentScreen(
    state: PaymentViewModel.State,
    onEvent: (PaymentViewModel.PaymentEvent) -> Unit = {}
) {
    CheckoutMainLayout(
        title = getString(StringResourceIds.app_jm_payment_secure_payment),
        topBarElevation = 0.dp,
        onClose = { onEvent(PaymentViewModel.PaymentEvent.Close) },
    ) {
        // The system-bar and IME paddings keep the footer and web view above the navigation bar
        // and the on-screen keyboard while payment fields are being typed into.
        HtgColumn(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding()
        ) {
            PaymentDetailsContent(state, onEvent)
        }
    }

    // The menu is composed as a sibling of the main layout, not inside its column, so it takes no
    // part in the column's weighted height split.
    PaymentMethodMenu(state, onEvent)
}

@Composable
private fun PaymentMethodMenu(
    state: PaymentViewModel.State,
    onEvent: (PaymentViewModel.PaymentEvent) -> Unit
) {
    // Visibility is read only from state, so dismissing just emits CloseDialogDismiss and the menu
    // stays up until the caller clears isCloseDialogVisible.
    HtgSelectMenu(
        visible = state.isCloseDialogVisible,
        onDismissRequest = { onEvent(PaymentViewModel.PaymentEvent.CloseDialogDismiss) },
    ) {
        item {
            HtgColumn(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HtgTheme.spacing.medium)
            ) {
                ClosePromptContent(onEvent)
            }
        }
    }
}

/**
 * Content of the close prompt: a title and message, then two full-width buttons, each emitting its
 * own event and doing nothing else here.
 */
@Composable
private fun ClosePromptContent(onEvent: (PaymentViewModel.PaymentEvent) -> Unit) {
    val title = getString(StringResourceIds.app_checkout_payment_close_title)
    val message = getString(StringResourceIds.app_checkout_payment_close_message)
    val completeText = getString(StringResourceIds.app_checkout_payment_close_complete_payment)
    val payLaterText = getString(StringResourceIds.app_checkout_payment_close_pay_later)

    HtgText(title, style = HtgTheme.typography.title)
    SizedSpacer(height = HtgTheme.spacing.medium)
    HtgText(message, style = HtgTheme.typography.body)
    SizedSpacer(height = HtgTheme.spacing.medium)
    // Primary-style choice, emitting CloseDialogContinueClick to stay on the payment.
    AppButton(
        onClick = { onEvent(PaymentViewModel.PaymentEvent.CloseDialogContinueClick) },
        text = completeText,
        modifier = Modifier.fillMaxWidth(),
        style = ButtonStyle.Primary,
    )
    SizedSpacer(height = HtgTheme.spacing.medium)
    // Text-style secondary choice, emitting CloseDialogPayLaterClick.
    AppButton(
        onClick = { onEvent(PaymentViewModel.PaymentEvent.CloseDialogPayLaterClick) },
        text = payLaterText,
        modifier = Modifier.fillMaxWidth(),
        style = ButtonStyle.Text,
    )
    SizedSpacer(height = HtgTheme.spacing.medium)
}

/**
 * Needs the ColumnScope receiver because the web view below uses weight(1f), which only exists
 * inside a column.
 */
@Composable
private fun ColumnScope.PaymentDetailsContent(
    state: PaymentViewModel.State,
    onEvent: (PaymentViewModel.PaymentEvent) -> Unit
) {
    HtgBox(modifier = Modifier.padding(horizontal = HtgTheme.spacing.medium)) {
        PaymentSummaryContent(state)
    }
    SizedSpacer(height = HtgTheme.spacing.medium)
    HtgDivider()

    // The context is read here during composition because onFailed runs later from the page,
    // outside composition, where LocalContext cannot be read. On failure, a short toast is shown
    // first, then BookingFailedEvent carries the page's message. On success, the id passed by the
    // page goes into BookingCompletedEvent.
    val ctx = LocalContext.current

    // The web view takes all height left between the summary and the footer
    WebView(
        Modifier
            .fillMaxWidth()
            .weight(1f),
        state.url,
        state.userAgent,
        onCreateWindow = { url -> onEvent(PaymentViewModel.PaymentEvent.CreateWindowsEvent(url)) },
        javaScriptInterfaces = listOf(
            PaymentJavaScriptInterface(
                baseUrl = state.baseUrl,
                onSuccess = { mid -> onEvent(PaymentViewModel.PaymentEvent.BookingCompletedEvent(mid)) },
                onFailed = { msg ->
                    Toast.makeText(ctx, StringResourceIds.app_jm_payment_error, Toast.LENGTH_SHORT).show()
                    onEvent(PaymentViewModel.PaymentEvent.BookingFailedEvent(msg))
                }
            )
        )
    )
    // The footer gets the primary background and centred content, and sits below the weighted web
    // view at its natural height.
    HtgColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(HtgTheme.colors.background.primary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SecurePaymentFooter()
    }
}

/**
 * Shows only the two prepared labels; all formatting happens before they reach State.
 */
@Composable
private fun PaymentSummaryContent(state: PaymentViewModel.State) {
    PriceSummaryCard(
        datesGuestsLabel = state.datesGuestsLabel,
        priceLabel = state.priceLabel,
    )
}
