/*
 * Renders the voucher-redemption form as a stateless screen: every value comes from
 * RedeemVoucherScreenState and every user action is sent back as a RedeemVoucherEvent through
 * onEvent, so the screen never changes its own data. RedeemScreen places the fields inside
 * MainLayout, which adds the top bar. One ScrollState is shared by the form's scroll and the top
 * bar's scroll behaviour and elevation. ExposedSelectMenu is a read-only text field plus a
 * dropdown list, used for the booking and country choices, and it keeps its own open or closed
 * state. When the voucher code is not editable, focus goes to the IBAN field once after the form
 * first appears.
 */
package com.teldevo.feature.rewards.redeem

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import com.teldevo.feature.rewards.redeem.RedeemVoucherViewModel.RedeemVoucherEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle as LocalHtgTextStyle
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.ui.layout.ExposedDropdown as HtgExposedDropdownMenuBox
import app.ui.material.Expandable
import app.ui.material.ExpandedStateHolder
import app.ui3.ButtonContent
import components.ButtonModifier
import components.HtgText
import components.OutlinedTextFieldString
import app.ui3.SizedSpacer
import app.ui3.Button as StyledButton
import components.TextFieldModifier
import app.ui3.rememberIsScrollable as canScroll
import app.ui3.rememberTopBarScrollBehavior
import app.ui3.topBarElevation
import app.ui3.topBarWithTitle
import theme.HtgTheme
import theme.stringResource
import layout.BoxModifier
import layout.ColumnModifier
import layout.HtgBox
import layout.HtgBoxScope
import layout.HtgColumn
import layout.HtgSelectMenu
import app.rewards.di.RedeemVoucherScreenState
import model.SelectOption
import com.teldevo.R
import theme.emphasized
import theme.subdued as secondary

@Composable
fun RedeemScreen(
    state: RedeemVoucherScreenState,
    onEvent: (RedeemVoucherEvent) -> Unit = { }
) {
    // The same instance drives the column's verticalScroll, the top bar inside MainLayout and the
    // IBAN bringIntoView modifier, so all three must share it.
    val scrollState = rememberScrollState()
    // The top bar's navigation button only emits Close; leaving the screen is left to whoever
    // handles the event.
    val topBarDismissButton = ButtonContent.rememberPrimaryButton {
        onEvent(RedeemVoucherEvent.Close)
    }
    MainLayout(
        scrollState = scrollState,
        topBarDismissButton = topBarDismissButton
    ) {
        // Padding for the navigation bar and the keyboard comes before verticalScroll, so these
        // insets shrink the viewport instead of scrolling with the content.
        HtgColumn(
            modifier = ColumnModifier
                .navigationBarsPadding()
                .padding(horizontal = HtgTheme.spacing.medium)
                .imePadding()
                .fillMaxHeight()
                .verticalScroll(scrollState)
        ) {
            // Remembered so one requester lives across recompositions; it is attached to the IBAN
            // field below and used by the initial-focus effect at the end.
            val focusRequester = remember { FocusRequester() }
            SizedSpacer(size = HtgTheme.spacing.large)
            HtgText(
                text = stringResource(R.string.app_rewards_redeem_booking_details_title),
                style = HtgTheme.typography.title
            )
            SizedSpacer(size = HtgTheme.spacing.medium)
            // Disabled when isVoucherCodeEditable is false, which is also the condition that moves
            // initial focus to the IBAN field.
            OutlinedTextFieldString(
                value = state.voucherCode,
                onValueChange = { value ->
                    onEvent(RedeemVoucherEvent.OnVoucherCodeChanged(value))
                },
                modifier = TextFieldModifier.fillMaxWidth(),
                label = stringResource(R.string.app_rewards_redeem_coupon_code),
                isMandatory = true,
                enabled = state.isVoucherCodeEditable,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true
            )
            SizedSpacer(size = HtgTheme.spacing.medium)
            // A null selectedOrder becomes SelectOption("", ""), so the field shows empty text and
            // the dropdown scrolls to the top; a pick emits the option's bookingId, not its label.
            ExposedSelectMenu(
                selectedItem = SelectOption(
                    label = state.selectedOrder?.label.orEmpty(),
                    value = state.selectedOrder?.bookingId.orEmpty()
                ),
                labelText = stringResource(R.string.app_rewards_redeem_booking_number),
                supportingText = stringResource(R.string.app_rewards_redeem_you_need_a_booking_to_redeem),
                onSelected = { value ->
                    onEvent(RedeemVoucherEvent.OnSelectedOrder(value))
                },
                availableItems = state.availableOrders.map {
                    SelectOption(
                        label = it.label,
                        value = it.bookingId
                    )
                }
            )
            SizedSpacer(size = HtgTheme.spacing.medium)
            // Display only: the field is disabled and its change callback does nothing, so
            // state.email is never edited here.
            OutlinedTextFieldString(
                value = state.email,
                onValueChange = { },
                modifier = TextFieldModifier.fillMaxWidth(),
                label = stringResource(R.string.app_rewards_redeem_email_address),
                helperMessage = stringResource(R.string.app_rewards_redeem_email_used_for_booking),
                enabled = false,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true
            )
            SizedSpacer(size = HtgTheme.spacing.large)
            HtgText(
                text = stringResource(R.string.app_rewards_redeem_account_details_title),
                style = HtgTheme.typography.title
            )
            SizedSpacer(size = HtgTheme.spacing.small)
            HtgText(
                text = stringResource(R.string.app_rewards_redeem_account_details_subtitle),
                style = HtgTheme.typography.body.secondary()
            )
            SizedSpacer(size = HtgTheme.spacing.medium)
            // The address fields below all follow one pattern: each keystroke emits a
            // field-specific event and the field shows whatever the state holds.
            OutlinedTextFieldString(
                value = state.firstName,
                onValueChange = { value ->
                    onEvent(RedeemVoucherEvent.OnFirstNameChanged(value))
                },
                modifier = TextFieldModifier.fillMaxWidth(),
                label = stringResource(R.string.app_rewards_redeem_first_name),
                isMandatory = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true
            )
            SizedSpacer(size = HtgTheme.spacing.medium)
            OutlinedTextFieldString(
                value = state.lastName,
                onValueChange = { value ->
                    onEvent(RedeemVoucherEvent.OnLastNameChanged(value))
                },
                modifier = TextFieldModifier.fillMaxWidth(),
                label = stringResource(R.string.app_rewards_redeem_last_name),
                isMandatory = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true
            )
            SizedSpacer(size = HtgTheme.spacing.medium)
            OutlinedTextFieldString(
                value = state.address,
                onValueChange = { value ->
                    onEvent(RedeemVoucherEvent.OnAddressChanged(value))
                },
                modifier = TextFieldModifier.fillMaxWidth(),
                label = stringResource(R.string.app_rewards_redeem_address),
                isMandatory = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true
            )
            SizedSpacer(size = HtgTheme.spacing.medium)
            OutlinedTextFieldString(
                value = state.zipCode,
                onValueChange = { value ->
                    onEvent(RedeemVoucherEvent.OnZipCodeChanged(value))
                },
                modifier = TextFieldModifier.fillMaxWidth(),
                label = stringResource(R.string.app_rewards_redeem_zip_code),
                isMandatory = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true
            )
            SizedSpacer(size = HtgTheme.spacing.medium)
            OutlinedTextFieldString(
                value = state.city,
                onValueChange = { value ->
                    onEvent(RedeemVoucherEvent.OnCityChanged(value))
                },
                modifier = TextFieldModifier.fillMaxWidth(),
                label = stringResource(R.string.app_rewards_redeem_city),
                isMandatory = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true
            )
            SizedSpacer(size = HtgTheme.spacing.medium)
            // Countries are matched by code; a pick emits the country code, and a null
            // selectedCountry shows as an empty field.
            ExposedSelectMenu(
                selectedItem = SelectOption(
                    label = state.selectedCountry?.name.orEmpty(),
                    value = state.selectedCountry?.code.orEmpty()
                ),
                labelText = stringResource(R.string.app_rewards_redeem_country),
                onSelected = { value ->
                    onEvent(RedeemVoucherEvent.OnCountryChanged(value))
                },
                availableItems = state.availableCountries.map {
                    SelectOption(
                        label = it.name,
                        value = it.code
                    )
                }
            )
            SizedSpacer(size = HtgTheme.spacing.medium)
            // The bringIntoView modifier is added only when the voucher code is locked, the same
            // case in which this field gets initial focus. The requester is attached here so the
            // effect at the end can focus it.
            OutlinedTextFieldString(
                value = state.iban,
                onValueChange = { value ->
                    onEvent(RedeemVoucherEvent.OnIbanChanged(value))
                },
                modifier = TextFieldModifier
                    .fillMaxWidth()
                    .let { if (!state.isVoucherCodeEditable) it.bringIntoView(scrollState) else it }
                    .focusRequester(focusRequester),
                label = stringResource(R.string.app_rewards_redeem_iban),
                isMandatory = true,
                singleLine = true
            )
            SizedSpacer(size = HtgTheme.spacing.large)
            // The button does no checking itself: isRedeemEnabled and isRedeemLoading come
            // straight from state, and a click only emits OnRedeemVoucherClick.
            StyledButton(
                text = stringResource(R.string.app_rewards_redeem_redeem_voucher_cta),
                onClick = {
                    onEvent(RedeemVoucherEvent.OnRedeemVoucherClick)
                },
                modifier = ButtonModifier.fillMaxWidth(),
                enabled = state.isRedeemEnabled,
                loading = state.isRedeemLoading
            )
            SizedSpacer(size = HtgTheme.spacing.large)
            // Focuses the IBAN field once when the voucher code is not editable.
            var initialFocusRequestDone by rememberSaveable { mutableStateOf(!state.isVoucherCodeEditable) }
            // The flag is true while the one-time focus request is still pending. It starts true
            // only when the voucher code is not editable. Because it is saveable, a recreation
            // after the request has run restores false and does not focus the field again.
            if (initialFocusRequestDone) {
                // Effects run after composition is applied, so by then the IBAN field in this pass
                // has attached focusRequester.
                LaunchedEffect(initialFocusRequestDone) {
                    focusRequester.requestFocus()
                    // Clearing the flag removes this branch on the next recomposition, so focus is
                    // requested only once.
                    initialFocusRequestDone = false
                }
            }
        }
    }
}

/**
 * Dropdown built on a read-only text field. The caller supplies options and the current selection,
 * and gets back only the chosen option's value string. Highlighting and scrolling match options by
 * value or by equality, never by position alone.
 */
@Composable
private fun ExposedSelectMenu(
    selectedItem: SelectOption,
    labelText: String,
    supportingText: String? = null,
    onSelected: (String) -> Unit,
    availableItems: List<SelectOption>
) {
    // Saved with a custom saver, so an open menu stays open across configuration changes; each
    // call site keeps its own state.
    val expandedState: Expandable = rememberSaveable(saver = ExpandedStateHolder.saver) { ExpandedStateHolder(false) }
    // Open and close requests from the dropdown box are written straight into expandedState, which
    // also controls whether the menu below is visible.
    HtgExposedDropdownMenuBox(
        expandedState = expandedState,
        onExpandedChange = { expandedState.isExpanded = it }
    ) {
        HtgColumn {
            // The field only shows the selected label; readOnly and a no-op change callback mean
            // text can't be typed, and choices come from the menu alone.
            OutlinedTextFieldString(
                value = selectedItem.label,
                onValueChange = { },
                modifier = TextFieldModifier.fillMaxWidth(),
                label = labelText,
                helperMessage = supportingText,
                readOnly = true,
                isMandatory = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true
            )
        }
        val listState = rememberLazyListState()
        // Keyed on the selection, the list and the open flag, so it runs again when the menu opens
        // or either input changes, but it only scrolls while the menu is open.
        LaunchedEffect(selectedItem, availableItems, expandedState.isExpanded) {
            if (expandedState.isExpanded) {
                // indexOf matches by SelectOption equality. If nothing matches, for example the
                // empty option used for no selection, -1 becomes 0 and the list starts at the top.
                // With options [A, B, C] and B selected, the list scrolls to index 1.
                val selectedIndex = availableItems
                    .indexOf(selectedItem)
                    .takeIf { it >= 0 } ?: 0
                listState.scrollToItem(selectedIndex)
            }
        }
        // Dismissing the menu, for example by tapping outside it, only closes it and leaves the
        // selection unchanged.
        HtgSelectMenu(
            visible = expandedState.isExpanded,
            onDismissRequest = { expandedState.isExpanded = false },
            state = listState,
            content = {
                items(
                    availableItems.size,
                    null,
                    { null }
                ) { index ->
                    val option = availableItems[index]
                    // No key is passed to items, so rows are identified by position; a reordered
                    // list recomposes rows by index.
                    HtgBox(
                        modifier = BoxModifier
                            .clickable {
                                // The value goes out first and the menu then closes; the shown
                                // label updates only after the caller feeds a new selectedItem
                                // back in.
                                onSelected(option.value)
                                expandedState.isExpanded = false
                            }
                            .fillMaxWidth()
                            .padding(HtgTheme.spacing.medium),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The selected row is emphasised by comparing values only, so a row whose
                        // label differs but whose value matches still shows as selected.
                        val textStyle = LocalHtgTextStyle.current
                        HtgText(
                            text = option.label,
                            style = if (selectedItem.value == option.value) textStyle.emphasized() else textStyle
                        )
                    }
                }
            }
        )
    }
}

@Composable
private fun MainLayout(
    scrollState: ScrollState,
    topBarDismissButton: ButtonContent,
    content: @Composable HtgBoxScope.() -> Unit
) {
    // The scroll behaviour is built from whether the content can scroll at all, worked out from
    // the shared ScrollState.
    val scrollBehavior = rememberTopBarScrollBehavior(
        scrollState.canScroll()
    )
    // nestedScroll on the outer column lets scrolling inside content reach the top bar's scroll
    // behaviour.
    HtgColumn(
        modifier = ColumnModifier
            .fillMaxSize()
            .background(HtgTheme.colors.background.primary)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        // Elevation is derived from the same ScrollState as the form, so it follows the form's
        // scroll position.
        topBarWithTitle(
            modifier = ColumnModifier.wrapContentSize(),
            title = stringResource(R.string.app_rewards_redeem_title),
            scrollBehaviour = scrollBehavior,
            navigationButton = topBarDismissButton,
            elevation = scrollState.topBarElevation()
        )
        // The caller's content is placed in a box below the top bar and is not constrained further
        // here.
        HtgBox(content = content)
    }
}
