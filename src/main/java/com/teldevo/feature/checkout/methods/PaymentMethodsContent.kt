package com.teldevo.feature.checkout.methods

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.teldevo.feature.checkout.methods.PaymentMethodsContract.Action
import com.teldevo.feature.checkout.methods.PaymentMethodsContract.ViewState
import com.teldevo.feature.checkout.personal.isEmptyValue
import components.ButtonModifier
import components.HtgButton
import components.HtgSelectableItem
import components.HtgSpacer
import components.HtgText
import components.HtgTextField
import components.HtgTopBarLayout
import components.NavigationIcon
import components.SelectionControl
import components.TextFieldModifier
import components.TextModifier
import app.ui3.topBarElevation
import events.Event
import events.UiEvent
import forms.selectedOption
import images.ImageSourceMapper
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgLazyColumn
import layout.ItemModifier
import app.ui.layout.LazyListDividerOptions
import layout.items
import media.HtgImage
import icons.paymentIcon
import app.resources.StringResourceIds
import theme.HtgTheme
import theme.localizedString

@Composable
internal fun PaymentMethodsScreen(
    state: ViewState,
    onEvent: (Event) -> Unit = {}
) {
    // The top bar's elevation and the list share this state, so the elevation follows the list's
    // scroll position.
    val lazyListState = rememberLazyListState()

    HtgTopBarLayout(
        title = localizedString(StringResourceIds.app_booking_payment_method),
        elevation = topBarElevation(lazyListState),
        navigationIcon = NavigationIcon.back(onClick = { onEvent(UiEvent.NavigationEvent.GoBack) })
    ) {
        // Without a field state nothing but the top bar is drawn: no list and no Next button.
        state.fieldState?.let { field ->
            HtgLazyColumn(
                modifier = ColumnModifier.fillMaxWidth().weight(1f),
                state = lazyListState
            ) {
                // Dividers between the items and after the last one, none before the first
                items(
                    items = state.items,
                    key = { it.method.value },
                    dividers = LazyListDividerOptions(afterLast = true)
                ) { item ->
                    HtgColumn(modifier = ColumnModifier.fillMaxWidth()) {
                        // Only items that carry a header get the extra top space and title.
                        item.header?.let { header ->
                            HtgSpacer(height = HtgTheme.spacing.large)
                            HtgText(
                                modifier = TextModifier.fillMaxWidth().padding(HtgTheme.spacing.medium),
                                text = header.title,
                                style = HtgTheme.typography.title
                            )
                        }

                        // The method value is also the list key and the test tag, so each method's
                        // value should be distinct. The radio is checked only when it matches the
                        // selected option, so with no selection every radio is unchecked.
                        HtgSelectableItem(
                            modifier = ItemModifier.padding(HtgTheme.spacing.medium).tag(item.method.value),
                            title = item.method.title,
                            subtitle = item.method.subtitle,
                            control = SelectionControl.Radio(item.method.value == field.selectedOption()?.value),
                            onClick = { onEvent(Action.ValueChanged(field.key, item.method.value)) },
                            icon = { HtgImage(ImageSourceMapper.map(paymentIcon(item.method))) }
                        )

                        AnimatedVisibility(item.extraVisible) {
                            HtgColumn(modifier = ColumnModifier.padding(HtgTheme.spacing.medium)) {
                                item.formFields.forEach { formField ->
                                    HtgSpacer(height = HtgTheme.spacing.medium)
                                    // A null value or label is shown as empty text. Edits are sent
                                    // under the form field's own key, not the selection field's
                                    // key.
                                    HtgTextField(
                                        value = formField.value ?: "",
                                        label = formField.label ?: "",
                                        enabled = !formField.isEmptyValue(),
                                        isError = formField.hasError,
                                        modifier = TextFieldModifier.fillMaxWidth(),
                                        onValueChange = { onEvent(Action.ValueChanged(formField.key, it)) },
                                        singleLine = true
                                    )
                                }
                                // Every field has a spacer above it, and this one adds matching
                                // space below the last field.
                                HtgSpacer(height = HtgTheme.spacing.medium)
                            }
                        }

                        AnimatedVisibility(item.errorVisible) {
                            // A null error text still takes up the caption slot, just with empty
                            // text.
                            HtgText(
                                modifier = TextModifier.fillMaxWidth().horizontalPadding(HtgTheme.spacing.medium),
                                text = item.method.errorText ?: "",
                                style = HtgTheme.typography.caption
                            )
                        }
                    }
                }
            }
            // The button sits outside the lazy list, so it stays pinned below it, and the bottom
            // padding keeps it clear of the system navigation bar.
            HtgColumn(
                modifier = ColumnModifier.fillMaxWidth()
                    .background(HtgTheme.colors.background)
                    .paddingAll(HtgTheme.spacing.medium)
                    .navigationBarsPadding()
            ) {
                HtgButton(
                    modifier = ButtonModifier.fillMaxWidth().testTag("nextButton"),
                    text = localizedString(StringResourceIds.app_jm_personal_details_next),
                    enabled = state.isNextEnabled,
                    onClick = { onEvent(Action.NextClicked) }
                )
            }
        }
    }
}
