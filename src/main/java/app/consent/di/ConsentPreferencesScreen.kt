/*
 * Renders the consent preferences screen as a scrolling list and a fixed footer with two
 * full-width buttons. For each group, the list shows a header with the group's label and
 * description, followed by one checkbox row per item. All content comes from
 * ConsentPreferencesScreenState, and every user action is passed up through the callbacks. The
 * composable keeps no consent state itself, only the list's scroll position, which drives the top
 * bar's elevation.
 */
package app.consent.di

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.ui.Alignment
import app.ui3.ButtonContent
import app.ui3.topBarElevation
import layout.HtgRow
import androidx.compose.runtime.Composable
import app.resources.StringResourceIds
import app.ui3.AppButton as Button
import components.ButtonModifier
import app.ui3.ButtonStyle
import components.Text as ClickableString
import components.DividerModifier
import components.HtgDivider
import app.ui3.topBarContent as HtgTopBarLayout
import app.ui3.SizedSpacer
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgLazyColumn
import layout.RowModifier
import layout.items
import theme.HtgTheme
import theme.getString

@Composable
fun ConsentPreferencesScreen(
    state: ConsentPreferencesScreenState,
    onBackClick: () -> Unit,
    onAcceptAllClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onChangeConsentValue: (String) -> Unit,
) {
    // The same state is handed to the lazy column and to topBarElevation, so the top bar's
    // elevation follows how far the list has scrolled.
    val listState = rememberLazyListState()
    val navigationIcon = ButtonContent.rememberPrimaryButton(onBackClick)
    HtgTopBarLayout(
        elevation = listState.topBarElevation(),
        title = getString(StringResourceIds.app_consent_preferences_title),
        navigationButton = navigationIcon,
    ) {
        // weight(1f) lets the list take the leftover height, so the button column below it stays
        // on screen.
        HtgLazyColumn(
            modifier = ColumnModifier.fillMaxWidth().weight(1f),
            state = listState,
        ) {
            // Groups appear in the map's iteration order, and each one adds a header item followed
            // by its item rows.
            for (group in state.items.keys) {
                item {
                    HtgColumn(
                        modifier = ColumnModifier.padding(horizontal = HtgTheme.spacing.medium),
                    ) {
                        SizedSpacer(height = HtgTheme.spacing.medium)
                        ClickableString(group.groupLabel, style = HtgTheme.typography.headline)
                        SizedSpacer(height = HtgTheme.spacing.medium)
                        ClickableString(group.groupDescription, style = HtgTheme.typography.body)
                        SizedSpacer(height = HtgTheme.spacing.medium)
                    }
                }
                // This lookup cannot be null because group was taken from the map's own keys; an
                // empty list gives a header with no rows.
                val items = state.items[group]!!
                items(
                    items = items,
                ) { item ->
                    HtgRow(
                        // Consent changes are reported by the item's name
                        modifier = RowModifier.fillMaxWidth()
                            .clickable(enabled = item.isEnabled) { onChangeConsentValue(item.name) }
                            .padding(horizontal = HtgTheme.spacing.medium),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ClickableString(item.label, modifier = RowModifier.weight(1f))
                        // onCheckedChange = null makes the checkbox display-only, so toggling goes
                        // through the row's clickable; a disabled item blocks both.
                        Checkbox(checked = item.isChecked, onCheckedChange = null, enabled = item.isEnabled)
                    }
                    // Each group also ends with a divider after its last item
                    HtgDivider(DividerModifier.padding(horizontal = HtgTheme.spacing.medium))
                }
            }
        }

        // The footer is drawn outside the list, with an opaque background and navigation-bar
        // padding, so the buttons stay clear of the system navigation bar.
        HtgColumn(
            modifier = ColumnModifier.fillMaxWidth()
                .background(HtgTheme.colors.background.primary)
                .padding(all = HtgTheme.spacing.medium)
                .navigationBarsPadding(),
        ) {
            Button(
                onClick = onAcceptAllClick,
                text = getString(StringResourceIds.app_consent_cta_accept_all),
                modifier = ButtonModifier.fillMaxWidth(),
                style = ButtonStyle.Primary,
            )

            SizedSpacer(height = HtgTheme.spacing.medium)

            // The label comes from the state, so the caller chooses the wording of the confirm
            // action.
            Button(
                onClick = onConfirmClick,
                text = state.secondActionButtonLabel,
                modifier = ButtonModifier.fillMaxWidth(),
                style = ButtonStyle.PrimaryOutline,
            )
        }
    }
}
