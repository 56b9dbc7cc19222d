/*
 * Renders a satisfaction survey inside a selectable menu, built from a view-model state and
 * showing one of two bodies. CsatSheet keeps no state of its own: the menu shows while
 * state.isOpen holds, and every tap goes back to the caller through a callback. HappyContent shows
 * one selectable pill per influence and a submit button. SadContent offers a schedule-call action
 * and a dismiss action. influenceLabel turns each criterion into its localized pill text.
 */
package com.teldevo.feature.csat.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.Button
import app.ui3.ButtonStyle
import components.HtgText as ClickableText
import app.ui3.PillButton
import app.ui3.SizedSpacer
import csat.CsatCriterion
import layout.HtgBox
import layout.HtgColumn
import layout.HtgFlowRow
import layout.HtgSelectMenu
import app.resources.StringResourceIds
import theme.subdued
import theme.HtgTheme
import theme.stringResource

@Composable
internal fun CsatSheet(
    state: CsatSheetViewModel.State,
    onScheduleCallClick: () -> Unit,
    onDismiss: () -> Unit,
    onInfluenceClick: (CsatSheetViewModel.Influence) -> Unit,
    onSubmitClick: () -> Unit,
) {
    // Both the menu's onDismissRequest and the sad body's secondary button call the same
    // onDismiss, so the caller's one handler covers an outside dismissal and the explicit button
    // alike.
    HtgSelectMenu(
        visible = state.isOpen,
        onDismissRequest = onDismiss,
        allowWideLayout = true,
        content = {
            item {
                // The sad content is chosen only when a support URL is set. Its value is
                // never read here, and influences are ignored in that branch.
                if (state.supportUrl != null) {
                    SadContent(
                        onScheduleCallClick = onScheduleCallClick,
                        onDismiss = onDismiss,
                    )
                } else {
                    // Influences are drawn in list order. An empty list leaves only the titles,
                    // the spacers and the submit button.
                    HappyContent(
                        influences = state.influences,
                        onInfluenceClick = onInfluenceClick,
                        onSubmitClick = onSubmitClick,
                    )
                }
            }
        })
}

@Composable
private fun HappyContent(
    influences: List<CsatSheetViewModel.Influence>,
    onInfluenceClick: (CsatSheetViewModel.Influence) -> Unit,
    onSubmitClick: () -> Unit,
) {
    HtgColumn(
        modifier = Modifier
            .padding(horizontal = HtgTheme.spacing.medium),
    ) {
        ClickableText(
            text = stringResource(StringResourceIds.app_csat_happy_title),
            style = HtgTheme.typography.headline,
        )
        SizedSpacer(height = HtgTheme.spacing.small)
        ClickableText(
            text = stringResource(StringResourceIds.app_csat_happy_subtitle),
            style = HtgTheme.typography.body.subdued(),
        )
        SizedSpacer(height = HtgTheme.spacing.medium)
        // The flow row wraps pills onto new lines. Each pill carries both end and bottom padding,
        // so the gaps between columns match the gaps between rows, and the last pill on each line
        // keeps its end padding too.
        HtgFlowRow {
            influences.forEach { influence ->
                HtgBox(
                    modifier = Modifier
                        .padding(
                            end = HtgTheme.spacing.medium,
                            bottom = HtgTheme.spacing.medium,
                        ),
                ) {
                    // The click hands back the whole Influence, not just its criterion. The
                    // highlight comes only from influence.isSelected, so a tap shows as selected
                    // only once the caller updates the state and this sheet recomposes.
                    PillButton(
                        onClick = { onInfluenceClick(influence) },
                        text = influenceLabel(influence.value),
                        selected = influence.isSelected,
                    )
                }
            }
        }
        SizedSpacer(height = HtgTheme.spacing.medium)
        // No enabled flag is passed here, so this submit button is not tied to whether any pill is
        // selected.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = onSubmitClick,
            text = stringResource(StringResourceIds.app_csat_happy_cta),
            style = ButtonStyle.Primary,
        )
    }
}

@Composable
private fun SadContent(
    onScheduleCallClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    HtgColumn(
        modifier = Modifier
            .padding(horizontal = HtgTheme.spacing.medium),
    ) {
        ClickableText(
            text = stringResource(StringResourceIds.app_csat_sad_title),
            style = HtgTheme.typography.headline,
        )
        SizedSpacer(height = HtgTheme.spacing.medium)
        ClickableText(
            text = stringResource(StringResourceIds.app_csat_sad_description),
            style = HtgTheme.typography.body,
        )
        SizedSpacer(height = HtgTheme.spacing.large)
        // The primary action only calls onScheduleCallClick. This sheet never reads or opens
        // state.supportUrl itself.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = onScheduleCallClick,
            text = stringResource(StringResourceIds.app_csat_sad_primary_cta),
            style = ButtonStyle.Primary,
        )
        SizedSpacer(height = HtgTheme.spacing.medium)
        // This button uses the text style, which sets it apart from the primary call button above
        // it.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = onDismiss,
            text = stringResource(StringResourceIds.app_csat_sad_secondary_cta),
            style = ButtonStyle.Text,
        )
    }
}

/**
 * This must be composable because stringResource reads from the composition. The when is an
 * expression with no else branch, so it compiles only while these six branches cover every
 * CsatCriterion value. Adding a value therefore requires a new label here.
 */
@Composable
private fun influenceLabel(criterion: CsatCriterion): String = when (criterion) {
    CsatCriterion.EASE_OF_USE -> stringResource(StringResourceIds.app_csat_influence_ease_of_use)
    CsatCriterion.LOOK_AND_FEEL -> stringResource(StringResourceIds.app_csat_influence_look_and_feel)
    CsatCriterion.HOME_DETAILS_AND_PHOTOS -> stringResource(StringResourceIds.app_csat_influence_home_details_and_photos)
    CsatCriterion.VARIETY_OF_VACATION_HOMES -> stringResource(StringResourceIds.app_csat_influence_variety_of_vacation_homes)
    CsatCriterion.VALUE_FOR_MONEY -> stringResource(StringResourceIds.app_csat_influence_value_for_money)
    CsatCriterion.FINDING_WHAT_I_NEED -> stringResource(StringResourceIds.app_csat_influence_finding_what_i_need)
}
