/*
 * Shows the fortune wheel feature inside a select-menu sheet, with a body that switches among four
 * layouts according to the subtype of the state's screen type: spinning the wheel, already played,
 * a prize won, or an error. FortuneScreen ties the sheet's visibility to state.isOpen and passes
 * the dismiss callbacks through. Each layout gets only the callbacks it uses. Every branch reports
 * its impression to the caller before drawing. All four layouts share the same column padding and
 * spacer rhythm, so spacing changes should be made to all of them together.
 */
package com.teldevo.feature.fortune

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.unit.dp
import components.ButtonModifier
import app.ui3.ButtonStyle
import app.ui3.SizedSpacer
import components.TextLabel
import components.TextModifier
import components.createButton
import app.icon.IconIds
import app.theme4.IconSize as HtgIconSize
import app.ui.icon.IconTint as HtgIconStyle
import app.ui.icon.AppIcon
import app.ui.material.IconDrawables
import layout.ColumnModifier
import layout.ContentModifier
import layout.HtgColumn
import layout.HtgSelectMenu
import theme.highlighted
import theme.HtgTheme
import wheel.spinWheelWrapper

/**
 * The whole screen is a single HtgSelectMenu whose visibility follows state.isOpen, so showing and
 * hiding are driven by the state object rather than by adding or removing this composable.
 */
@Composable
@Suppress("LongParameterList")
fun FortuneScreen(
    state: FortuneScreenState,
    onDismissRequest: () -> Unit,
    onDismissed: () -> Unit,
    onSpinClicked: () -> Unit,
    viewRewardsClicked: () -> Unit,
    searchHomesClicked: () -> Unit,
    onVoucherPresented: () -> Unit,
    onImpression: (FortuneViewModel.Impression) -> Unit,
) = HtgSelectMenu(
    visible = state.isOpen,
    onDismissRequest = onDismissRequest,
    onDismissed = onDismissed,
) {
    // The menu holds one item, and all screen variants replace each other inside it.
    item {
        // contentKey uses the screen type's class, so a transition runs only when the subtype
        // changes. For example, going from Spin to Success animates, while a new Spin state with a
        // different pickedVoucherLabel updates in place. The lambda's state parameter shadows the
        // outer one and is the target state for the content being drawn.
        AnimatedContent(
            targetState = state,
            contentKey = { it.type::class },
            label = "fortuneScreenContentAnimation",
        ) { state ->
            when (val type = state.type) {
                is FortuneScreenState.ScreenType.AlreadyDone -> {
                    // The impression is reported from composition, so it fires each time this
                    // branch composes, including recompositions. It is not limited to one report
                    // per visit.
                    onImpression(FortuneViewModel.Impression.ALREADY_PLAYED)
                    // This state offers only the view-rewards action and no search.
                    doneContent(type = type, viewRewardsClicked = viewRewardsClicked)
                }

                is FortuneScreenState.ScreenType.Error -> {
                    // The error layout offers searching homes as its only way forward.
                    onImpression(FortuneViewModel.Impression.ERROR)
                    errorContent(type = type, searchHomesClicked = searchHomesClicked)
                }

                is FortuneScreenState.ScreenType.Spin -> {
                    // Both the spin and the voucher-presented callbacks are passed into the wheel,
                    // which decides when to invoke them.
                    onImpression(FortuneViewModel.Impression.WHEEL)
                    spinContent(
                        type = type,
                        onSpinClicked = onSpinClicked,
                        onVoucherPresented = onVoucherPresented,
                    )
                }

                is FortuneScreenState.ScreenType.Success -> {
                    // The prize layout is the only one that offers both the rewards and the search
                    // actions.
                    onImpression(FortuneViewModel.Impression.PRIZE)
                    prizeContent(
                        type = type,
                        viewRewardsClicked = viewRewardsClicked,
                        searchHomesClicked = searchHomesClicked,
                    )
                }
            }
        }
    }
}

/**
 * Shows the title, the description and the wheel. availableVouchers become the wheel's vouchers
 * and pickedVoucherLabel becomes its total-vouchers label. The wheel is capped at 350 dp wide,
 * centred, and given large horizontal padding on top of the column's medium padding.
 */
@Composable
private fun spinContent(type: FortuneScreenState.ScreenType.Spin, onSpinClicked: () -> Unit, onVoucherPresented: () -> Unit) {
    HtgColumn(
        modifier = ColumnModifier.padding(horizontal = HtgTheme.spacing.medium),
        content = {
            TextLabel(
                item = type.title,
                modifier = TextModifier.fillMaxWidth(),
                style = HtgTheme.typography.titleLarge,
            )
            SizedSpacer(height = HtgTheme.spacing.medium)
            TextLabel(
                item = type.description,
                modifier = TextModifier.fillMaxWidth(),
                style = HtgTheme.typography.bodyMedium,
            )
            SizedSpacer(height = HtgTheme.spacing.medium)
            spinWheelWrapper(
                vouchers = type.availableVouchers,
                totalVouchersLabel = type.pickedVoucherLabel,
                onVoucherPresented = onVoucherPresented,
                onSpinClicked = onSpinClicked,
                modifier = ContentModifier.widthIn(max = 350.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = HtgTheme.spacing.large),
            )
            SizedSpacer(height = HtgTheme.spacing.large)
        },
    )
}

/**
 * Uses a large success-tinted check icon with a null contentDescription, so the text alone carries
 * the meaning for accessibility. A medium title sits above the description, and a full-width
 * view-rewards button comes last.
 */
@Composable
private fun doneContent(
    type: FortuneScreenState.ScreenType.AlreadyDone,
    viewRewardsClicked: () -> Unit,
) {
    HtgColumn(
        modifier = ColumnModifier.padding(horizontal = HtgTheme.spacing.medium),
        content = {
            AppIcon(
                icon = IconDrawables.of(IconIds.ic_check_circle),
                size = HtgIconSize.XxLarge40,
                tint = HtgIconStyle.Success,
                contentDescription = null,
            )
            SizedSpacer(height = HtgTheme.spacing.medium)
            TextLabel(
                item = type.title,
                modifier = TextModifier.fillMaxWidth(),
                style = HtgTheme.typography.titleMedium,
            )
            SizedSpacer(height = HtgTheme.spacing.medium)
            TextLabel(
                item = type.description,
                modifier = TextModifier.fillMaxWidth(),
                style = HtgTheme.typography.bodyMedium,
            )
            SizedSpacer(height = HtgTheme.spacing.large)
            createButton(
                item = type.viewRewardsLabel,
                onClick = viewRewardsClicked,
                modifier = ButtonModifier.fillMaxWidth(),
            )
            SizedSpacer(height = HtgTheme.spacing.large)
        },
    )
}

/**
 * Uses the same large title as the spin layout, followed by the voucher label in highlighted
 * labelLarge. The full-width view-rewards button is the primary action. Search homes is a flat,
 * centred secondary button that keeps its natural width.
 */
@Composable
private fun prizeContent(
    type: FortuneScreenState.ScreenType.Success,
    viewRewardsClicked: () -> Unit,
    searchHomesClicked: () -> Unit,
) {
    HtgColumn(
        modifier = ColumnModifier.padding(horizontal = HtgTheme.spacing.medium),
        content = {
            TextLabel(
                item = type.title,
                modifier = TextModifier.fillMaxWidth(),
                style = HtgTheme.typography.titleLarge,
            )
            SizedSpacer(height = HtgTheme.spacing.medium)
            TextLabel(
                item = type.description,
                modifier = TextModifier.fillMaxWidth(),
                style = HtgTheme.typography.bodyMedium,
            )
            SizedSpacer(height = HtgTheme.spacing.medium)
            TextLabel(
                item = type.voucherLabel,
                modifier = TextModifier.fillMaxWidth(),
                style = HtgTheme.typography.labelLarge.highlighted(),
            )
            SizedSpacer(height = HtgTheme.spacing.large)
            createButton(
                item = type.viewRewardsLabel,
                onClick = viewRewardsClicked,
                modifier = ButtonModifier.fillMaxWidth(),
            )
            SizedSpacer(height = HtgTheme.spacing.medium)
            createButton(
                item = type.searchHomesLabel,
                style = ButtonStyle.Flat,
                onClick = searchHomesClicked,
                modifier = ButtonModifier.align(Alignment.CenterHorizontally),
            )
            SizedSpacer(height = HtgTheme.spacing.large)
        },
    )
}

/**
 * Mirrors doneContent's layout, but uses a warning icon with the error tint and a full-width
 * search-homes button. The icon is decorative because its contentDescription is null.
 */
@Composable
private fun errorContent(
    type: FortuneScreenState.ScreenType.Error,
    searchHomesClicked: () -> Unit,
) {
    HtgColumn(
        modifier = ColumnModifier.padding(horizontal = HtgTheme.spacing.medium),
        content = {
            AppIcon(
                icon = IconDrawables.of(IconIds.ic_warning),
                size = HtgIconSize.XxLarge40,
                tint = HtgIconStyle.Error,
                contentDescription = null,
            )
            SizedSpacer(height = HtgTheme.spacing.medium)
            TextLabel(
                item = type.title,
                modifier = TextModifier.fillMaxWidth(),
                style = HtgTheme.typography.titleMedium,
            )
            SizedSpacer(height = HtgTheme.spacing.medium)
            TextLabel(
                item = type.description,
                modifier = TextModifier.fillMaxWidth(),
                style = HtgTheme.typography.bodyMedium,
            )
            SizedSpacer(height = HtgTheme.spacing.large)
            createButton(
                item = type.searchHomesLabel,
                onClick = searchHomesClicked,
                modifier = ButtonModifier.fillMaxWidth(),
            )
            SizedSpacer(height = HtgTheme.spacing.large)
        },
    )
}
