package app.consent.di

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import app.resources.StringResourceIds
import components.Button
import components.ButtonModifier
import app.ui3.ButtonStyle
import components.ClickableString
import components.DividerModifier
import components.HtgDivider
import components.HtgTopBarLayout
import app.ui3.SizedSpacer
import components.ToggleRow
import components.ToggleRowControl
import components.TopBarNavigationIcon
import components.rememberTopBarState
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgLazyColumn
import layout.RowModifier
import layout.dividerConfig
import layout.itemsWithDividers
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
    val listState = rememberLazyListState()
    val navigationIcon = TopBarNavigationIcon.back(onBackClick)
    HtgTopBarLayout(
        topBarState = rememberTopBarState(listState),
        title = getString(StringResourceIds.app_consent_preferences_title),
        navigationIcon = navigationIcon,
    ) {
        // weight(1f) gives the list only the height left over, keeping the button column below it
        // on screen.
        HtgLazyColumn(
            modifier = ColumnModifier.fillMaxWidth().weight(1f),
        ) {
            // Each group adds a header item with its label and description, then its rows, so
            // headers and rows scroll together.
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
                // The key comes from this map's own keys, so the lookup finds its list; !! would
                // throw only if a list were null.
                val items = state.items[group]!!
                itemsWithDividers(
                    items = items,
                    // Each group also ends with a divider after its last item
                    dividerConfig = dividerConfig(showAfterLast = true),
                    divider = {
                        HtgDivider(DividerModifier.padding(horizontal = HtgTheme.spacing.medium))
                    },
                ) { item ->
                    ToggleRow(
                        // Consent changes are reported by the item's name
                        onClick = { onChangeConsentValue(item.name) },
                        text = item.label,
                        control = ToggleRowControl.Checkbox(item.isChecked),
                        modifier = RowModifier.fillMaxWidth().padding(horizontal = HtgTheme.spacing.medium),
                        enabled = item.isEnabled,
                    )
                }
            }
        }

        // The opaque background and navigation bar padding keep the buttons readable and clear of
        // the system navigation bar.
        HtgColumn(
            modifier = ColumnModifier.fillMaxWidth()
                .background(HtgTheme.colors.background)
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

            // Unlike the accept-all button, this label comes from the state, so callers choose its
            // wording.
            Button(
                onClick = onConfirmClick,
                text = state.secondActionButtonLabel,
                modifier = ButtonModifier.fillMaxWidth(),
                style = ButtonStyle.PrimaryOutline,
            )
        }
    }
}
