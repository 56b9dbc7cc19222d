/*
 * Draws the checkout payment-method picker from a ViewState and sends every user action back
 * through onEvent, keeping no state of its own apart from the scroll position. The option list and
 * the Next button appear only when state.paymentField is non-null. Choosing an option or typing
 * into one of its extra fields sends Action.ChangeValue with the field name and new value. Closing
 * sends GoBack, and the bottom button sends Action.Next when state.isButtonEnabled allows it.
 */
package com.teldevo.feature.checkout.methods

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.Composable
import com.teldevo.feature.checkout.methods.PaymentMethodsViewModel.Event as Action
import com.teldevo.feature.checkout.methods.PaymentMethodsViewModel.State as ViewState
import com.teldevo.feature.checkout.personal.isValidOrEmpty
import app.checkout.form.getActiveOption
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.ui3.AppButton
import app.ui3.ButtonStyle
import checkoutui.CheckoutMainLayout
import components.ButtonModifier
import components.HtgDivider
import components.HtgSelectableItem
import components.HtgSpacer
import components.HtgText
import components.OutlinedTextFieldString
import components.SelectionControl
import components.TextFieldModifier
import components.TextModifier
import app.ui3.topBarElevation
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgLazyColumn
import layout.items
import app.resources.StringResourceIds
import theme.HtgTheme
import theme.localizedString

/**
 * onEvent defaults to a no-op, so a caller that passes only state gets a screen whose clicks and
 * edits do nothing.
 */
@Composable
internal fun PaymentMethodsScreen(
    state: ViewState,
    onEvent: (BaseEvent) -> Unit = {}
) {
    // The list state is created here, outside the lazy column, so the top bar elevation follows
    // the same scroll position the list uses.
    val lazyListState = rememberLazyListState()

    CheckoutMainLayout(
        title = localizedString(StringResourceIds.app_booking_payment_method),
        topBarElevation = topBarElevation(lazyListState),
        onClose = { onEvent(NavViewModel.NavigationEvent.GoBack) }
    ) {
        // With a null paymentField nothing is drawn inside the layout, not even the Next button,
        // and only the title and close action remain.
        state.paymentField?.let { field ->
            HtgLazyColumn(
                modifier = ColumnModifier.fillMaxWidth().weight(1f),
                state = lazyListState
            ) {
                // Dividers between the items and after the last one, none before the first
                items(
                    items = state.paymentOptions,
                    key = { it.option.value },
                ) { item ->
                    HtgColumn(modifier = ColumnModifier.fillMaxWidth()) {
                        // Only options with a non-null group show a header, which sits above that
                        // option after large spacing.
                        item.group?.let { header ->
                            HtgSpacer(height = HtgTheme.spacing.large)
                            HtgText(
                                modifier = TextModifier.fillMaxWidth().padding(HtgTheme.spacing.medium),
                                text = header.label,
                                style = HtgTheme.typography.title
                            )
                        }

                        // The radio is checked only when this option's value equals the active
                        // option's value, so with no active option every radio is unchecked.
                        HtgSelectableItem(
                            modifier = Modifier.padding(HtgTheme.spacing.medium).testTag(item.option.value),
                            title = item.option.label,
                            subtitle = item.option.text,
                            control = SelectionControl.Radio(item.option.value == field.getActiveOption()?.value),
                            onClick = { onEvent(Action.ChangeValue(field.fieldName, item.option.value)) },
                        )

                        // Null values and labels show as empty text. A field is marked as an error
                        // only when isValidOrEmpty returns false. Each edit sends the field's own
                        // name, so the text changes only once a new state arrives.
                        AnimatedVisibility(item.isExtraFieldsVisible) {
                            HtgColumn(modifier = ColumnModifier.padding(HtgTheme.spacing.medium)) {
                                item.extraFields.forEach { formField ->
                                    HtgSpacer(height = HtgTheme.spacing.medium)
                                    OutlinedTextFieldString(
                                        value = formField.value ?: "",
                                        label = formField.label ?: "",
                                        isError = !formField.isValidOrEmpty(),
                                        modifier = TextFieldModifier.fillMaxWidth(),
                                        onValueChange = { onEvent(Action.ChangeValue(formField.fieldName, it)) },
                                        singleLine = true
                                    )
                                }
                                HtgSpacer(height = HtgTheme.spacing.medium)
                            }
                        }

                        // A null legal text is shown as an empty caption.
                        AnimatedVisibility(item.isLegalInfoVisible) {
                            HtgText(
                                modifier = TextModifier.fillMaxWidth().padding(horizontal = HtgTheme.spacing.medium),
                                text = item.option.legal ?: "",
                                style = HtgTheme.typography.caption
                            )
                        }
                        HtgDivider()
                    }
                }
            }
            // The button column sits outside the lazy list, which takes weight(1f), so the list
            // fills the remaining height while the button stays fixed above the navigation bar.
            HtgColumn(
                modifier = ColumnModifier.fillMaxWidth()
                    .background(HtgTheme.colors.background.primary)
                    .padding(HtgTheme.spacing.medium)
                    .navigationBarsPadding()
            ) {
                // The test tag "nextButton" lets UI tests find this button.
                AppButton(
                    modifier = ButtonModifier.fillMaxWidth().testTag("nextButton"),
                    style = ButtonStyle.Primary,
                    text = localizedString(StringResourceIds.app_jm_personal_details_next),
                    enabled = state.isButtonEnabled,
                    onClick = { onEvent(Action.Next) }
                )
            }
        }
    }
}
