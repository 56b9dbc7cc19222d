/*
 * Renders the checkout personal-details form in Compose from the state's checkoutForm and reports
 * every edit, dismissal and submission back as PersonalDetailsFragmentViewModel.Event values
 * through a single onAction callback. personalDetailsScreen lays out whichever form fields are
 * non-null. It delegates text fields to PersonalDetailsTextField, the salutation to
 * RadioButtonGroup, and country and state to DropdownField. None of these composables change a
 * field value themselves; they only send ChangeValue events, so the shown value updates only when
 * a new state arrives. Local UI state is limited to each dropdown's expanded flag and list
 * position, plus the screen's scroll state, which also drives the top bar elevation.
 */
package com.teldevo.feature.checkout.personal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.checkout.form.CheckoutFormField
import app.checkout.form.FormFieldName
import app.checkout.form.getActiveOption
import app.checkout.form.isCompleteExcluding
import app.checkout.form.getStateIfUs
import app.checkout.form.isValidWithExclusions
import checkoutui.CheckoutMainLayout
import components.ButtonModifier
import components.HtgSpacer
import components.HtgText
import components.OutlinedTextFieldString
import app.settings.buttons.PrimaryButton
import components.TextFieldModifier
import components.TextModifier
import app.ui3.topBarElevation
import layout.BoxModifier
import layout.ColumnModifier
import layout.HtgBox
import layout.HtgColumn
import layout.HtgRow
import layout.HtgSelectMenu
import layout.RowModifier
import layout.items
import app.resources.StringResourceIds
import theme.HtgTheme
import theme.stringResource
import theme.emphasized

/**
 * Reduces to "valid or null/empty". An empty field therefore never counts as an error here, even
 * when isValidWithExclusions rejects it. As a result, text fields show no error before the user
 * types, while a wrong non-empty value still does.
 */
fun CheckoutFormField.isValidOrEmpty(): Boolean {
    return isValidWithExclusions() || !isValidWithExclusions() && value.isNullOrEmpty()
}

/**
 * Base options shared by every text field: sentence capitalization, no autocorrect, and Next so
 * the IME moves to the following field. Callers copy and override single properties, for example
 * Email without capitalization, Phone, and Done on city.
 */
private fun KeyboardOptions.Companion.defaultKeyboardOptions(): KeyboardOptions =
    KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        autoCorrect = false,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
    )

@Composable
private fun DropdownField(
    field: CheckoutFormField,
    labelRes: Int,
    onAction: (PersonalDetailsFragmentViewModel.Event) -> Unit = {},
) {
    // Kept only in composition, not in the view model, so the open or closed menu is not part of
    // the screen state.
    var isExpanded by remember { mutableStateOf(false) }
    // Opening and closing go through this box's clickable, because the inner text field is
    // read-only and disabled and acts only as a display.
    HtgBox(
        modifier = BoxModifier.testTag(field.fieldName.name).clickable { isExpanded = !isExpanded },
    ) {
        // Shows the active option's label, or an empty string when none is chosen. isError uses
        // isValidWithExclusions directly rather than isValidOrEmpty, so an empty dropdown is not
        // exempted from error display.
        OutlinedTextFieldString(
            value = field.getActiveOption()?.label.orEmpty(),
            onValueChange = {},
            modifier = TextFieldModifier.fillMaxWidth(),
            label = stringResource(labelRes),
            readOnly = true,
            enabled = false,
            isMandatory = field.isRequired,
            isError = !field.isValidWithExclusions(),
        )

        val state = rememberLazyListState()
        // Scroll the opened menu to the selected option.
        LaunchedEffect(field.getActiveOption(), field.options, isExpanded) {
            // Scrolling is skipped while the menu is closed.
            if (!isExpanded) return@LaunchedEffect
            // indexOf gives -1 when nothing is active, and that falls back to the top. Example:
            // options [A, B, C] with C active scrolls to index 2.
            val index = field.options.indexOf(field.getActiveOption()).takeIf { it >= 0 } ?: 0
            state.scrollToItem(index)
        }

        HtgSelectMenu(
            visible = isExpanded,
            onDismissRequest = { isExpanded = false },
            state = state,
        ) {
            items(field.options) { option ->
                HtgBox(
                    modifier = BoxModifier
                        .fillMaxWidth()
                        .clickable {
                            // Sends the chosen value and closes the menu in the same click. The
                            // label above changes only once the new state comes back.
                            onAction(PersonalDetailsFragmentViewModel.Event.ChangeValue(field, option.value))
                            isExpanded = false
                        }
                        .padding(HtgTheme.spacing.medium),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The current selection is found by comparing option values, and that row is
                    // drawn with emphasized body text.
                    val textStyle = HtgTheme.typography.body
                    HtgText(
                        text = option.label,
                        style = if (field.getActiveOption()?.value == option.value) textStyle.emphasized() else textStyle,
                    )
                }
            }
        }
    }
}

@Composable
private fun RadioButtonGroup(
    field: CheckoutFormField,
    onAction: (PersonalDetailsFragmentViewModel.Event) -> Unit = {},
) {
    // Both the row and the RadioButton send the same ChangeValue event, so tapping the label or
    // the button selects the option. Each row is test-tagged with its option value.
    HtgRow(modifier = RowModifier.fillMaxWidth().padding(horizontal = HtgTheme.spacing.medium)) {
        field.options.forEach { option ->
            HtgRow(
                modifier = RowModifier.testTag(option.value)
                    .clickable { onAction(PersonalDetailsFragmentViewModel.Event.ChangeValue(field, option.value)) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selected only when the active option's value matches. With no active option, no
                // button is selected.
                RadioButton(
                    selected = field.getActiveOption()?.value == option.value,
                    onClick = { onAction(PersonalDetailsFragmentViewModel.Event.ChangeValue(field, option.value)) },
                )
                HtgText(text = option.label)
            }
        }
    }
}

@Composable
private fun PersonalDetailsTextField(
    field: CheckoutFormField,
    labelRes: Int,
    descriptionRes: Int? = null,
    errorRes: Int? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.defaultKeyboardOptions(),
    onAction: (PersonalDetailsFragmentViewModel.Event) -> Unit = {},
) {
    // A null field value is displayed as an empty string.
    val value = field.value.orEmpty()
    val label = stringResource(labelRes)
    // Shows the description while valid or empty, and the error text otherwise. Either resource
    // may be null, which leaves no helper text. Example: email "abc" that fails validation shows
    // the email_invalid text; an empty email shows the description.
    val supportText =
        when {
            field.isValidOrEmpty() -> descriptionRes?.let { stringResource(it) }
            else -> errorRes?.let { stringResource(it) }
        }

    // Each keystroke is sent as ChangeValue and no text is held locally, so the field shows only
    // what the state returns.
    OutlinedTextFieldString(
        value = value,
        onValueChange = { text -> onAction(PersonalDetailsFragmentViewModel.Event.ChangeValue(field, text)) },
        modifier = TextFieldModifier.fillMaxWidth().testTag(field.fieldName.name),
        label = label,
        helperMessage = supportText,
        isMandatory = field.isRequired,
        isError = !field.isValidOrEmpty(),
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}

@Composable
fun personalDetailsScreen(
    state: PersonalDetailsFragmentViewModel.State,
    onAction: (PersonalDetailsFragmentViewModel.Event) -> Unit = {},
) {
    // Shared by verticalScroll and topBarElevation, so the top bar elevation follows the column's
    // scroll position.
    val scrollState = rememberScrollState()
    CheckoutMainLayout(
        title = stringResource(StringResourceIds.app_booking_personal_details),
        topBarElevation = topBarElevation(scrollState),
        onClose = remember(onAction) { { onAction(PersonalDetailsFragmentViewModel.Event.Dismiss) } },
    ) {
        // The navigation bar and IME insets are padded inside the scrolling column, so the lower
        // fields can be scrolled clear of the soft keyboard.
        HtgColumn(
            modifier = ColumnModifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(vertical = HtgTheme.spacing.medium)
                .navigationBarsPadding()
                .windowInsetsPadding(WindowInsets.ime),
        ) {
            val form = state.checkoutForm
            // When the form is null, every field is skipped. Only the spacers, the consent text
            // and a disabled button remain.
            form?.salutation?.let { RadioButtonGroup(it, onAction) }

            HtgColumn(modifier = ColumnModifier.padding(horizontal = HtgTheme.spacing.medium)) {
                form?.firstName?.let {
                    HtgSpacer(height = HtgTheme.spacing.small)
                    PersonalDetailsTextField(it, StringResourceIds.app_jm_personal_details_first_name, onAction = onAction)
                }
                form?.lastName?.let {
                    HtgSpacer(height = HtgTheme.spacing.medium)
                    PersonalDetailsTextField(it, StringResourceIds.app_jm_personal_details_last_name, onAction = onAction)
                }
                form?.email?.let {
                    HtgSpacer(height = HtgTheme.spacing.medium)
                    PersonalDetailsTextField(it, StringResourceIds.app_jm_personal_details_email, StringResourceIds.app_jm_personal_details_email_description, StringResourceIds.app_jm_personal_details_email_invalid,
                        KeyboardOptions.defaultKeyboardOptions().copy(capitalization = KeyboardCapitalization.None, keyboardType = KeyboardType.Email),
                        onAction,
                    )
                }
                form?.phone?.let {
                    HtgSpacer(height = HtgTheme.spacing.medium)
                    PersonalDetailsTextField(it, StringResourceIds.app_jm_personal_details_phone, StringResourceIds.app_jm_personal_details_phone_description, StringResourceIds.app_jm_personal_details_phone_invalid,
                        KeyboardOptions.defaultKeyboardOptions().copy(keyboardType = KeyboardType.Phone),
                        onAction,
                    )
                }
                form?.address?.let {
                    HtgSpacer(height = HtgTheme.spacing.medium)
                    PersonalDetailsTextField(it, StringResourceIds.app_jm_personal_details_address, onAction = onAction)
                }
                // This spacer and the row render even when zip and city are both absent. When both
                // are present, weight 1f splits the width equally between them.
                HtgSpacer(height = HtgTheme.spacing.medium)
                HtgRow {
                    form?.zip?.let {
                        HtgBox(modifier = BoxModifier.weight(1f)) {
                            PersonalDetailsTextField(it, StringResourceIds.app_jm_personal_details_zip, onAction = onAction)
                        }
                    }
                    HtgSpacer(width = HtgTheme.spacing.medium)
                    form?.city?.let {
                        HtgBox(modifier = BoxModifier.weight(1f)) {
                            // City is the last text field, so its IME action is Done instead of
                            // Next.
                            PersonalDetailsTextField(it, StringResourceIds.app_jm_personal_details_city,
                                keyboardOptions = KeyboardOptions.defaultKeyboardOptions().copy(imeAction = ImeAction.Done),
                                onAction = onAction,
                            )
                        }
                    }
                }
                form?.country?.let {
                    HtgSpacer(height = HtgTheme.spacing.medium)
                    DropdownField(it, StringResourceIds.app_jm_personal_details_country, onAction)
                }
                // The state dropdown appears, animated, only while getStateIfUs returns a field.
                // It is queried again inside, so the content also renders nothing if that result
                // becomes null.
                AnimatedVisibility(visible = form?.getStateIfUs() != null) {
                    HtgColumn {
                        HtgSpacer(height = HtgTheme.spacing.medium)
                        form?.getStateIfUs()?.let { DropdownField(it, StringResourceIds.app_jm_personal_details_state, onAction) }
                    }
                }
                HtgSpacer(height = HtgTheme.spacing.medium)
                // The consent text is always shown, whether or not a form is present.
                HtgText(
                    text = stringResource(StringResourceIds.app_jm_personal_details_consent),
                    modifier = TextModifier.padding(vertical = HtgTheme.spacing.medium),
                    style = HtgTheme.typography.caption,
                )
                HtgSpacer(height = HtgTheme.spacing.large)
                PrimaryButton(
                    text = stringResource(StringResourceIds.app_jm_personal_details_cta),
                    enabled = form?.isCompleteExcluding(setOf(FormFieldName.PAYMENT)) ?: false,
                    onClick = remember(onAction) { { onAction(PersonalDetailsFragmentViewModel.Event.SubmitForm) } },
                )
            }
        }
    }
}
