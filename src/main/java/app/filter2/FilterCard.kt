/*
 * Draws a rounded card for free-text filtering from a FreeTextCardState and sends every user
 * action back through the caller's callbacks. From top to bottom it shows a title row, a text
 * field with a send button, an animated loading section, and then, only when not loading, the
 * suggested filter chips and an optional disclaimer. While isLoading is true, the field and button
 * are disabled and the chips and disclaimer are hidden. The title and loading content come from
 * the FilterComposables lambdas.
 */
package app.filter2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import app.icons.core.IconScope
import app.icons2.getSendMessageEmpty
import app.resources.StringResourceIds
import app.theme2.ComposeResources
import app.ui.layout.row
import app.ui3.OutlinedTextFieldString
import app.ui3.PillButton
import app.ui3.SizedSpacer
import components.HtgText
import theme.HtgTheme
import theme.subdued

/**
 * The opt-in is needed because FlowRow, used for the chips, is marked ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterCard(
    state: FreeTextCardState,
    onInputChanged: (String) -> Unit,
    onFilterClicked: (FilterItem) -> Unit,
    onSearchClicked: () -> Unit,
    onFreeTextFocusChanged: (FocusState) -> Unit,
) {
    // Modifier order matters here: clip comes before background so the surface colour fills only
    // the rounded shape, and padding comes after it so the colour also extends under the padding.
    Column(
        modifier = Modifier
            .clip(HtgTheme.shapes.medium)
                .background(color = HtgTheme.colors.surface)
                .padding(all = HtgTheme.spacing.medium)
        ,
    ) {
        row(
            verticalAlignment = Alignment.CenterVertically,
            content = FilterComposables.titleComposable,
        )

        SizedSpacer(height = HtgTheme.spacing.medium)

        // Bottom alignment keeps the send button level with the field's last line as the field
        // grows from two to five lines.
        Row(
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Keyed on the callback, so the same lambda survives recompositions until the caller
            // passes a new one. Pressing the keyboard's Done key searches just like the button.
            val onDone: KeyboardActionScope.() -> Unit = remember(onSearchClicked) { { onSearchClicked() } }
            // Weight 1 makes the field take all the width left after the spacer and icon button.
            val weightModifier = Modifier.weight(weight = 1.0f)
            val onFocusChanged: (FocusState) -> Unit = remember(onFreeTextFocusChanged) { { onFreeTextFocusChanged(it) } }
            OutlinedTextFieldString(
                value = state.inputText,
                onValueChange = onInputChanged,
                modifier = weightModifier.onFocusChanged(onFocusChanged),
                enabled = !state.isLoading,
                placeholder = ComposeResources.stringResource(StringResourceIds.app_filters_text_filter_placeholder),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = onDone),
                maxLines = 5,
                minLines = 2,
            )

            SizedSpacer(width = HtgTheme.spacing.medium)

            val sendMessageEmptyCache = IconScope.getSendMessageEmpty()
            // For example, input "  " is blank, so the button is disabled; input "shoes" enables
            // it unless a load is running.
            val isEnabled = !state.inputText.isBlank() && !state.isLoading
            IconButton(
                onClick = onSearchClicked,
                enabled = isEnabled,
            ) { Icon(sendMessageEmptyCache.icon(), contentDescription = null) }
        }

        // Fades the loading section in and out as isLoading changes. Its body is built by
        // FilterVisibilityLambda and then FilterDisclaimerLambda.
        AnimatedVisibility(
            visible = state.isLoading,
            content = FilterComposables.visibilityComposable,
        )

        // Disclaimer + clickable suggestions (only when not loading)
        if (!state.isLoading) {
            // Filter chips
            if (state.filters.isNotEmpty()) {
                // The spacer sits inside the isNotEmpty check, so no empty gap appears when there
                // are no chips.
                SizedSpacer(height = HtgTheme.spacing.medium)

                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(space = HtgTheme.spacing.large),
                    verticalArrangement = Arrangement.spacedBy(space = HtgTheme.spacing.medium),
                ) {
                    for (filter in state.filters) {
                        // Keyed on both the callback and the filter, so each chip keeps a stable
                        // lambda. The lambda reports the wrapped FilterItem, not the
                        // FreeTextFilter.
                        val onClick: () -> Unit = remember(onFilterClicked, filter) { { onFilterClicked(filter.pillFilter) } }
                        FreeTextFilterChipContent(
                            freeTextFilter = filter,
                            onClick = onClick,
                        )
                    }
                }
            }

            val disclaimer = state.disclaimer
            // A null disclaimer hides both the text and its spacer.
            if (disclaimer != null) {
                SizedSpacer(height = HtgTheme.spacing.medium)
                HtgText(
                    text = disclaimer,
                    style = HtgTheme.typography.small.subdued(),
                )
            }
        }
    }
}

/**
 * Shows one suggestion as a pill with its label. Clicks go to the lambda FilterCard remembered for
 * this filter.
 */
@Composable
private fun FreeTextFilterChipContent(
    freeTextFilter: FreeTextFilter,
    onClick: () -> Unit,
) {
    // An enabled pill filter shows selected.
    PillButton(
        onClick = onClick,
        text = freeTextFilter.label,
        selected = freeTextFilter.pillFilter.isEnabled,
    )
}
