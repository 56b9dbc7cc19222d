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
import app.icons2.getCheckSmallIcon
import app.icons2.getChoosePlusIcon
import app.icons2.getSendMessageEmpty
import app.iconsource.AvatarSourceFactory
import app.resources.StringResourceIds
import app.theme2.ComposeResources2
import app.theme2.CompositionLocals
import app.theme5.ThemeFonts
import app.ui.layout.Column
import app.ui.layout.FlowRow
import app.ui.layout.Modifier3
import app.ui.layout.ModifierChain
import app.ui.layout.row
import app.ui3.ClickableStringDefaults
import app.ui3.ComposeModifier
import app.ui3.OutlinedTextFieldString
import app.ui3.PillButton
import app.ui3.SizedSpacer
import app.ui3.StyledButton
import bridge.IconResolver

@Composable
fun FilterCard(
    state: FreeTextCardState,
    onInputChanged: (String) -> Unit,
    onFilterClicked: (FilterItem) -> Unit,
    onSearchClicked: () -> Unit,
    onFreeTextFocusChanged: (FocusState) -> Unit,
) {
    // Clip comes before background so the fill follows the clipped shape. Padding comes after, so
    // the padded margin is filled too.
    Column(
        modifier = Modifier3.run {
            clip(CompositionLocals.hapticFeedback.shape)
                .background(color = CompositionLocals.theme.colors.background)
                .padding(all = CompositionLocals.focusManager.medium)
        },
    ) {
        row(
            verticalAlignment = Alignment.CenterVertically,
            content = FilterComposables.titleComposable,
        )

        SizedSpacer.draw(height = CompositionLocals.focusManager.medium)

        row(
            verticalAlignment = Alignment.Bottom,
            modifier = ModifierChain.run { fillMaxWidth() },
        ) {
            // The same lambda is reused until onSearchClicked changes. The keyboard Done action
            // runs the search.
            val onDone: KeyboardActionScope.() -> Unit = remember(onSearchClicked) { { onSearchClicked() } }
            // Weight 1 lets the field take whatever width the spacer and button leave.
            val weightModifier = ComposeModifier.weightModifier(weight = 1.0f)
            val onFocusChanged: (FocusState) -> Unit = remember(onFreeTextFocusChanged) { { onFreeTextFocusChanged(it) } }
            // Disabled while loading, and shows between two and five lines.
            OutlinedTextFieldString(
                text = state.inputText,
                onValueChange = onInputChanged,
                modifier = weightModifier,
                enabled = !state.isLoading,
                placeholderText = ComposeResources2.getString(StringResourceIds.app_filters_text_filter_placeholder),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = onDone),
                maxLines = 5,
                minLines = 2,
                onFocusEventId = onFocusChanged
            )

            SizedSpacer.draw(width = CompositionLocals.focusManager.medium)

            val sendMessageEmptyCache = getSendMessageEmpty(AvatarSourceFactory.create(IconResolver.resolve(CompositionLocals.typography)))
            // Blank input, such as three spaces, keeps the button disabled, as does loading.
            val isEnabled = !state.inputText.isBlank() && !state.isLoading
            StyledButton.Button(
                onClick = onSearchClicked,
                enabled = isEnabled,
                iconData = sendMessageEmptyCache,
            )
        }

        // Animates the loading content in and out. The chips and disclaimer below are removed at
        // once instead.
        AnimatedVisibility(
            visible = state.isLoading,
            content = FilterComposables.visibilityComposable,
        )

        // Disclaimer + clickable suggestions (only when not loading)
        if (!state.isLoading) {
            // Filter chips
            if (state.filters.isNotEmpty()) {
                // The gap is added only with chips, so an empty list leaves no space.
                SizedSpacer.draw(height = CompositionLocals.focusManager.medium)

                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(space = CompositionLocals.focusManager.large),
                    verticalArrangement = Arrangement.spacedBy(space = CompositionLocals.focusManager.medium),
                ) {
                    for (filter in state.filters) {
                        // Also keyed on the filter, so a changed filter at this position gets a
                        // new lambda reporting its pillFilter.
                        val onClick: () -> Unit = remember(onFilterClicked, filter) { { onFilterClicked(filter.pillFilter) } }
                        FreeTextFilterChipContent(
                            freeTextFilter = filter,
                            onClick = onClick,
                        )
                    }
                }
            }

            // Copied to a local so the null check smart-casts it to String.
            val disclaimer = state.disclaimer
            if (disclaimer != null) {
                SizedSpacer.draw(height = CompositionLocals.focusManager.medium)
                ClickableStringDefaults(
                    string = disclaimer,
                    fontProvider = ThemeFonts.disabledStyle(fontProvider = CompositionLocals.configuration.small),
                )
            }
        }
    }
}

@Composable
private fun FreeTextFilterChipContent(
    freeTextFilter: FreeTextFilter,
    onClick: () -> Unit,
) {
    // Check icon when the pill filter is enabled, plus icon otherwise. The same flag is passed as
    // isEnabled.
    PillButton.drawPillButton(
        onClick = onClick,
        text = freeTextFilter.label,
        icon = if (freeTextFilter.pillFilter.isEnabled) getCheckSmallIcon(AvatarSourceFactory.create(IconResolver.resolve(CompositionLocals.typography))) else getChoosePlusIcon(AvatarSourceFactory.create(IconResolver.resolve(CompositionLocals.typography))),
        isEnabled = freeTextFilter.pillFilter.isEnabled,
    )
}
