package app.booking.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import app.booking.summary.HtgPriceState.Data.Discount as PriceDiscount
import app.icons.core.IconScope
import app.icons2.infoIcon
import components.HtgText
import app.resources.StringResourceIds
import theme.HtgTheme
import app.theme2.getString
import app.theme4.ContentColor
import app.theme4.IconSize
import theme.inverse
import theme.lineThrough
import theme.strong
import theme.subdued
import layout.BoxModifier
import layout.ColumnModifier
import app.ui.layout.DismissableDialog
import layout.HtgBox
import layout.HtgColumn
import layout.HtgFlowRow
import layout.HtgRow
import layout.RowModifier
import app.ui.modifier.scrollingUncutBottomContentPadding
import app.ui.text.CustomAnnotatedString
import app.ui3.AppButton
import app.ui3.ButtonStyle
import app.ui3.ClickableAnnotatedText
import app.ui3.SizedSpacer
import app.ui3.SpacingSize

@Composable
private fun showDescriptionText(
    state: HtgPriceState,
    hideEmpty: Boolean,
) {
    // The description line renders when the alternative price has text, or whenever hideEmpty is
    // false. In the second case a missing price becomes a single-space string, so the line still
    // takes its height and the banner keeps a steady size across state changes.
    val alternativePrice = state.asData()?.alternativelyFormattedPrice
    if (!alternativePrice.isNullOrEmpty() || !hideEmpty) {
        SizedSpacer(height = HtgTheme.spacing.medium)
        ClickableAnnotatedText(
            text = state.asData()?.alternativelyFormattedPrice
                ?: CustomAnnotatedString(" "),
            style = HtgTheme.typography.bodyMedium,
            maxLines = 1,
        )
    }
}

@Composable
private fun showCaptionText(
    state: HtgPriceState,
    hideEmpty: Boolean,
) {
    // Follows the same rule as the description line, but keyed on the disclaimer. With hideEmpty
    // false and no data, a single-space caption holds the space open.
    val disclaimer = state.asData()?.disclaimer
    if (!disclaimer.isNullOrEmpty() || !hideEmpty) {
        SizedSpacer(height = HtgTheme.spacing.medium)
        HtgText(
            text = state.asData()?.disclaimer ?: " ",
            style = HtgTheme.typography.bodyMedium,
        )
    }
}

/**
 * Public dialog for the discount explanation. The outer dismiss request and the button both call
 * the same onDismissRequest, so the caller owns the visibility flag and must clear it in that
 * callback for the dialog to close.
 */
@Composable
fun discountTooltip(
    discountTooltip: String,
    onDismissRequest: () -> Unit,
) {
    DismissableDialog(
        onDismissRequest = onDismissRequest,
    ) {
        HtgColumn(
            modifier =
            ColumnModifier
                .background(HtgTheme.colors.surface, HtgTheme.shapes.large)
                .padding(HtgTheme.spacing.large),
        ) {
            val title = getString(StringResourceIds.app_discount_info_title)
            HtgText(text = title, style = HtgTheme.typography.title)
            SizedSpacer(height = HtgTheme.spacing.small)
            HtgText(text = discountTooltip)
            SizedSpacer(height = HtgTheme.spacing.large)
            HtgBox(
                modifier =
                BoxModifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // This label string is used as the visible button text, not only as an
                // accessibility label.
                val actionAriaLabel = getString(StringResourceIds.app_discount_info_button_label)
                AppButton(
                    onClick = onDismissRequest,
                    text = actionAriaLabel,
                    style = ButtonStyle.PrimaryOutline,
                    size = SpacingSize.Small,
                )
            }
        }
    }
}

/**
 * Stacks its layers in one box anchored at the bottom start. The placeholder fades over the
 * content while the state is unavailable. A booked-out state replaces everything else with a
 * single highlighted price. Otherwise a column shows the discount rows, then the description and
 * the caption.
 */
@Composable
fun discountBanner(
    state: HtgPriceState,
    onDiscountInfoClick: () -> Unit = {},
    singleRow: Boolean = false,
    hideEmpty: Boolean = true,
    bottomPadding: Boolean = false,
    modifier: BoxModifier = BoxModifier,
    startAligned: Boolean = true,
) {
    HtgBox(
        modifier = modifier,
        contentAlignment = Alignment.BottomStart,
    ) {
        // Both this and the content below are children of the same box, so the placeholder
        // overlays the rows rather than pushing them aside.
        AnimatedVisibility(
            visible = state.isUnavailable(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            PricePlaceholder()
        }

        // The booked-out branch shows only formattedPrice on the error background. The description
        // and caption are skipped because of the early return.
        if (state.asData()?.isBookedOut == true) {
            HtgBox(
                modifier =
                BoxModifier
                    .background(HtgTheme.colors.error, HtgTheme.shapes.small)
                    .padding(horizontal = HtgTheme.spacing.medium, vertical = HtgTheme.spacing.extraSmall),
            ) {
                ClickableAnnotatedText(
                    text = state.asData()?.formattedPrice ?: CustomAnnotatedString(" "),
                )
            }
            // Leaves only the box's content lambda, not discountBanner itself.
            return@HtgBox
        }

        val horizontalAlignment = if (startAligned) Alignment.Start else Alignment.End
        HtgColumn(
            modifier = ColumnModifier.scrollingUncutBottomContentPadding(bottomPadding),
            horizontalAlignment = horizontalAlignment,
        ) {
            if (singleRow) {
                // Elements that don't fit into one row are dropped by priority.
                FittingRow(
                    content =
                    *arrayOf(
                        ExcludingRowElement(excludePriority = 2) {
                            infoRow(state, hideEmpty, startAligned, onDiscountInfoClick)
                        },
                        ExcludingRowElement(excludePriority = 1) { priceRow(state, startAligned, hideEmpty) },
                        ExcludingRowElement(excludePriority = 3) { badgeRow(state, startAligned, hideEmpty) },
                    ),
                )
            } else {
                val horizontalArrangement = if (startAligned) Arrangement.Start else Arrangement.End
                // The rows fade in with alpha once the state holds data. Unlike
                // AnimatedVisibility, alpha keeps their layout space while they are invisible.
                HtgFlowRow(
                    modifier = RowModifier.alpha(
                        animateFloatAsState(if (state.isData()) 1.0f else 0.0f).value,
                    ),
                    horizontalArrangement = horizontalArrangement,
                ) {
                    // Each row decides for itself whether to render. For example, with hideEmpty
                    // true, a null discount and a non-null formattedPrice, infoRow and priceRow
                    // return early and only badgeRow shows.
                    infoRow(state, hideEmpty, startAligned, onDiscountInfoClick)
                    priceRow(state, startAligned, hideEmpty)
                    badgeRow(state, startAligned, hideEmpty)
                }
            }
            showDescriptionText(state, hideEmpty)
            showCaptionText(state, hideEmpty)
        }
    }
}

/**
 * Shows the discount percentage, or a blank when there is no discount. Only a non-null discount
 * makes the chip clickable, so the blank chip that appears with hideEmpty false does nothing on
 * tap.
 */
@Composable
private fun infoButton(
    discount: PriceDiscount?,
    onDiscountInfoClick: () -> Unit,
) {
    val text = discount?.discountPercentage ?: " "
    var rowModifier =
        RowModifier
            .clip(HtgTheme.shapes.small)
            .background(HtgTheme.colors.error)
            .height(IntrinsicSize.Min)
    if (discount != null) {
        // The click modifier is applied before padding, so the whole padded chip responds to taps,
        // not just the text.
        rowModifier = rowModifier.clickable { onDiscountInfoClick() }
    }
    HtgRow(
        modifier = rowModifier.padding(
            horizontal = HtgTheme.spacing.medium,
            vertical = HtgTheme.spacing.extraSmall,
        ),
    ) {
        HtgText(
            text = text,
            style = HtgTheme.typography.bodyMedium.strong().inverse(),
        )

        SizedSpacer(width = HtgTheme.spacing.extraSmall)
        Icon(
            imageVector = IconScope.infoIcon.icon(),
            tint = ContentColor.WhiteColor.resolve(),
            contentDescription = null,
            modifier = Modifier.size(IconSize.Small.size).fillMaxHeight(),
        )
    }
}

@Composable
private fun badgeRow(
    state: HtgPriceState,
    startAligned: Boolean,
    hideEmpty: Boolean,
) {
    // Hiding depends only on formattedPrice being null. An empty formattedPrice still renders,
    // unlike the description and caption checks, which also treat empty as missing.
    if (state.asData()?.formattedPrice == null && hideEmpty) {
        return
    }

    HtgRow {
        // When the rows are end-aligned, spacing goes before each element instead of after it. The
        // gap then sits between this element and the one to its left.
        if (!startAligned) {
            SizedSpacer(width = HtgTheme.spacing.medium)
        }
        ClickableAnnotatedText(
            text = state.asData()?.formattedPrice ?: CustomAnnotatedString(" "),
            maxLines = 1,
        )
    }
}

@Composable
private fun priceRow(
    state: HtgPriceState,
    startAligned: Boolean,
    hideEmpty: Boolean,
) {
    // Keyed on state and hideEmpty, so the flag is recomputed whenever either of them changes.
    val isPriceNull =
        remember(state, hideEmpty) {
            state.asData()?.discount == null && hideEmpty
        }

    if (isPriceNull) return

    HtgRow {
        if (!startAligned) {
            SizedSpacer(width = HtgTheme.spacing.medium)
        }
        discountLabel(discount = state.asData()?.discount)
        // Mirrors the leading spacer. Start-aligned rows put their gap after the label.
        if (startAligned) {
            SizedSpacer(width = HtgTheme.spacing.medium)
        }
    }
}

@Composable
private fun infoRow(
    state: HtgPriceState,
    hideEmpty: Boolean,
    startAligned: Boolean,
    onDiscountInfoClick: () -> Unit,
) {
    // Uses the same condition as priceRow, so the info chip and the struck-through price always
    // appear or hide together.
    val isInfoButtonNull =
        remember(state, hideEmpty) {
            state.asData()?.discount == null && hideEmpty
        }

    if (isInfoButtonNull) return

    HtgRow {
        infoButton(
            discount = state.asData()?.discount,
            onDiscountInfoClick = onDiscountInfoClick,
        )
        // Only start-aligned rows add a trailing gap here. End-aligned layouts rely on the leading
        // spacers in priceRow and badgeRow for separation.
        if (startAligned) {
            SizedSpacer(width = HtgTheme.spacing.medium)
        }
    }
}

@Composable
private fun discountLabel(discount: PriceDiscount?) {
    // Shows the struck-through original price in a subdued style, or a single space when there is
    // no discount so the row height is kept.
    HtgText(
        text = discount?.strikedPrice ?: " ",
        style = HtgTheme.typography.bodySmall.lineThrough().subdued(),
        maxLines = 1,
    )
}

/** Stands in for the price while it is unavailable: a rounded bar the height of a price line. */
@Composable
private fun PricePlaceholder() {
    HtgBox(
        modifier =
        BoxModifier
            .fillMaxWidth(0.4f)
            .height(HtgTheme.spacing.large)
            .background(HtgTheme.colors.border, HtgTheme.shapes.small),
    ) {}
}
