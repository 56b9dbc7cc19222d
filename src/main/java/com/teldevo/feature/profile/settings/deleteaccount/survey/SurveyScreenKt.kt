/*
 * Renders the delete-account survey as a lazy settings list: a centered header, one radio row per
 * survey item with dividers between them, and a Next button whose enabled flag comes from the
 * state. Each row reports clicks and typed text back through onItemChanged as an Item, so the
 * caller owns selection and input values and passes a new SurveyScreenState down. The shared
 * LazyListState lets a row scroll the list once its text field opens and takes focus.
 */
package com.teldevo.feature.profile.settings.deleteaccount.survey

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.settings.buttons.PrimaryButton
import com.teldevo.feature.profile.settings.deleteaccount.survey.SurveyScreenState.Item
import kotlinx.coroutines.delay
import layout.HtgColumn
import app.ui.layout.LazyListDividerOptions
import app.settings.components.dividerArrangement
import app.resources.StringResourceIds
import app.settings.components.SettingsDivider
import app.settings.components.SettingsTopBar
import theme.HtgTheme as AppTheme
import theme.stringResource

@Composable
internal fun showSurvey(
    state: SurveyScreenState,
    onBackClicked: () -> Unit,
    onNextClicked: () -> Unit,
    onItemChanged: (Item) -> Unit
) {
    // Created here so renderItem can scroll the same list that SettingsTopBar displays.
    val lazyListState = rememberLazyListState()

    SettingsTopBar(
        title = stringResource(StringResourceIds.app_settings_account_delete_title),
        onBackClicked = onBackClicked,
        verticalArrangement = dividerArrangement(),
        addImeInsets = false,
        listState = lazyListState,
    ) {
        item("Subtitle", "Subtitle") {
            Text(
                textAlign = TextAlign.Center,
                text = stringResource(StringResourceIds.app_settings_delete_account_why_delete_header),
            )
        }

        val items = state.items
        val key = { _: Int, item: Item -> item.id }
        val groupingState = LazyListDividerOptions()

        // Item ids are the keys, so ids must be unique across the list. contentType separates rows
        // that have an input field from plain rows, so Compose reuses compositions only between
        // rows of the same shape.
        items(
            count = items.size,
            key = { index -> key(index, items[index]) },
            contentType = { index -> items[index].input != null },
        ) { index ->
            val item = items[index]
            if (groupingState.beforeFirst && index == 0) {
                SettingsDivider()
            }

            renderItem(item, index, onItemChanged, lazyListState)

            // Every row except the last is followed by a divider; the last row gets one only when
            // afterLast is set.
            if (index < items.size - 1) {
                val nextItem = items.getOrNull(index + 1)
                SettingsDivider()
            } else if (groupingState.afterLast) {
                SettingsDivider()
            }
        }

        item("ActionButton", "ActionButton") {
            PrimaryButton(
                text = stringResource(StringResourceIds.app_settings_delete_account_next_CTA),
                onClick = onNextClicked,
                enabled = state.isNextEnabled,
            )
        }
    }
}

@Composable
private fun renderItem(
    item: Item,
    index: Int,
    onItemChanged: (Item) -> Unit,
    lazyListState: LazyListState
) {
    HtgColumn {
        val requester = remember { FocusRequester() }
        // The lambda is rebuilt only when the callback or the item changes. A click sends the item
        // unchanged, leaving the caller to decide the new selection.
        val onClick = remember(onItemChanged, item) {
            { onItemChanged.invoke(item) }
        }

        ListItem(
            headlineContent = { Text(text = item.title) },
            trailingContent = { RadioButton(selected = item.isSelected, onClick = null) },
            modifier = Modifier.clickable(onClick = onClick).padding(AppTheme.spacing.medium),
        )

        // Keyed by item id so each row saves its own text and selection across recreation.
        var textFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver, key = item.id) {
            mutableStateOf(TextFieldValue(item.input?.value ?: ""))
        }
        // Keeps the field text in sync with the item's current input value
        textFieldValue = textFieldValue.copy(text = item.input?.value ?: "")

        AnimatedVisibility(
            visible = item.input != null && item.isSelected,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            OutlinedTextField(
                value = textFieldValue,
                onValueChange = { value ->
                    textFieldValue = value
                    item.input?.let { onItemChanged(item.copy(input = it.copy(value = value.text))) }
                },
                modifier = Modifier.focusRequester(requester),
                placeholder = { Text(text = item.input?.title.orEmpty()) },
            )

            // Focuses the input and scrolls the row below it into view
            LaunchedEffect(item) {
                // Content stays composed while the fade-out runs, so this guard skips focusing a
                // field that is closing.
                if (item.input == null || !item.isSelected) return@LaunchedEffect
                requester.requestFocus()
                delay(300)
                // The Subtitle item comes before the survey rows, so index + 1 is this row's
                // position in the list. Scrolling waits 300 ms after the focus request.
                lazyListState.animateScrollToItem(index + 1)
            }
        }
    }
}
