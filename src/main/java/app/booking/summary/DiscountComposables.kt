package app.booking.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.booking.summary.HtgPriceState.PriceData.PriceDiscount
import app.icons.infoSmall
import app.icons2.toPainter
import app.images.toImage
import app.resources.StringResourceIds
import theme.HtgTheme
import app.theme2.getString
import app.theme4.ContentColor
import app.theme4.Icon
import app.theme4.IconModifier
import app.theme4.IconSize
import app.theme5.bold
import app.theme5.inverse
import theme.lineThrough
import app.theme5.secondary
import layout.BoxModifier
import layout.ColumnModifier
import app.ui.layout.DismissableDialog
import layout.HtgBox
import layout.HtgColumn
import app.ui.layout.HtgFlowRow
import layout.HtgRow
import layout.RowModifier
import app.ui.modifier.scrollingUncutBottomContentPadding
import app.ui.text.CustomAnnotatedString
import app.ui3.ButtonSize
import app.ui3.ButtonStyle
import app.ui3.ClickableAnnotatedText
import app.ui3.ClickableText
import app.ui3.SizedSpacer
import app.ui3.StyledButton

@Composable
private fun showDescriptionText(
    state: HtgPriceState,
    hideEmpty: Boolean,
) {
    val alternativePrice = state.asData()?.alternativelyFormattedPrice
    // With hideEmpty false, the spacer and a single-space line are still shown when there is no
    // alternative price, so the block keeps its height while data is missing.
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
    val disclaimer = state.asData()?.disclaimer
    // As with the description, hideEmpty false keeps a spacer and a blank line in place when the
    // disclaimer is null or empty.
    if (!disclaimer.isNullOrEmpty() || !hideEmpty) {
        SizedSpacer(height = HtgTheme.spacing.medium)
        ClickableText(
            text = state.asData()?.disclaimer ?: " ",
            style = HtgTheme.typography.bodyMedium,
        )
    }
}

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
                .background(HtgTheme.backgrounds.surface, HtgTheme.shapes.large)
                .padding(HtgTheme.spacing.large),
        ) {
            val title = getString(StringResourceIds.app_discount_info_title)
            ClickableText(text = title, style = HtgTheme.typography.titleMedium)
            SizedSpacer(height = HtgTheme.spacing.small)
            ClickableText(text = discountTooltip)
            SizedSpacer(height = HtgTheme.spacing.large)
            HtgBox(
                modifier =
                BoxModifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // The label string is also the visible button text.
                val actionAriaLabel = getString(StringResourceIds.app_discount_info_button_label)
                StyledButton(
                    onClick = onDismissRequest,
                    text = actionAriaLabel,
                    style = ButtonStyle.PrimaryOutline,
                    size = ButtonSize.Small,
                )
            }
        }
    }
}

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
        AnimatedVisibility(
            visible = state.isUnavailable(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            PricePlaceholder()
        }

        if (state.asData()?.bookedOut == true) {
            HtgBox(
                modifier =
                BoxModifier
                    .background(HtgTheme.colors.error.color, HtgTheme.shapes.small)
                    .padding(horizontal = HtgTheme.spacing.medium, vertical = HtgTheme.spacing.extraSmall),
            ) {
                ClickableAnnotatedText(
                    text = state.asData()?.formattedPrice ?: CustomAnnotatedString(" "),
                )
            }
            // Returning from the box lambda skips the price column, description and caption, so a
            // booked-out state shows only its formatted price on the error background. The
            // placeholder above is still composed first.
            return@HtgBox
        }

        val horizontalAlignment = if (startAligned) Alignment.Start else Alignment.End
        HtgColumn(
            modifier = ColumnModifier.scrollingUncutBottomContentPadding(bottomPadding),
            horizontalAlignment = horizontalAlignment,
        ) {
            if (singleRow) {
                // Elements that don't fit into one row are dropped by priority.
                FittingRowLayout(
                    contents =
                    arrayOf(
                        ExcludingRowElement(priority = 2) {
                            infoRow(state, hideEmpty, startAligned, onDiscountInfoClick)
                        },
                        ExcludingRowElement(priority = 1) { priceRow(state, startAligned, hideEmpty) },
                        ExcludingRowElement(priority = 3) { badgeRow(state, startAligned, hideEmpty) },
                    ),
                )
            } else {
                val horizontalArrangement = if (startAligned) Arrangement.Start else Arrangement.End
                // While the price is not visible, the rows fade to zero alpha but keep their place
                // in the layout. The singleRow branch has no such fade.
                HtgFlowRow(
                    modifier = RowModifier.alpha(
                        animateFloatAsState(if (state.isPriceVisible()) 1.0f else 0.0f).value,
                    ),
                    horizontalArrangement = horizontalArrangement,
                ) {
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

@Composable
private fun infoButton(
    discount: PriceDiscount?,
    onDiscountInfoClick: () -> Unit,
) {
    // A single space keeps the pill at text height when there is no discount. That case is reached
    // only when hideEmpty is false.
    val text = discount?.discountPercentage ?: " "
    var rowModifier =
        RowModifier
            .clip(HtgTheme.shapes.small)
            .background(HtgTheme.colors.error.backgroundColor)
            .height(IntrinsicSize.Min)
    // The click handler is attached only when there is a discount, so the blank placeholder pill
    // does nothing on tap.
    if (discount != null) {
        rowModifier = rowModifier.clickable { onDiscountInfoClick() }
    }
    HtgRow(
        modifier = rowModifier.padding(
            horizontal = HtgTheme.spacing.medium,
            vertical = HtgTheme.spacing.extraSmall,
        ),
    ) {
        ClickableText(
            text = text,
            style = HtgTheme.typography.bodyMedium.bold().inverse(),
        )

        SizedSpacer(width = HtgTheme.spacing.extraSmall)
        Icon(
            painter = HtgTheme.icons.infoSmall.toImage().toPainter(),
            size = IconSize.Small,
            color = ContentColor.WhiteColor,
            contentDescription = null,
            modifier = IconModifier.fillMaxHeight(),
        )
    }
}

@Composable
private fun badgeRow(
    state: HtgPriceState,
    startAligned: Boolean,
    hideEmpty: Boolean,
) {
    // Only a null formatted price hides the badge. Unlike the description and caption checks, an
    // empty formatted price still renders the row.
    if (state.asData()?.formattedPrice == null && hideEmpty) {
        return
    }

    HtgRow {
        // Here only end-aligned rows get leading spacing, because the price row before this one
        // already adds trailing spacing when start-aligned.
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
    // The flag is recomputed only when state or hideEmpty changes by equality.
    val isPriceNull =
        remember(state, hideEmpty) {
            // This is the same condition as in infoRow, so the discount pill and the
            // struck-through price always appear or vanish together.
            state.asData()?.discount == null && hideEmpty
        }

    if (isPriceNull) return

    HtgRow {
        // Spacing goes on the side facing the neighbouring element. It is placed before the label
        // when end-aligned and after it when start-aligned.
        if (!startAligned) {
            SizedSpacer(width = HtgTheme.spacing.medium)
        }
        discountLabel(discount = state.asData()?.discount)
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
        if (startAligned) {
            SizedSpacer(width = HtgTheme.spacing.medium)
        }
    }
}

@Composable
private fun discountLabel(discount: PriceDiscount?) {
    ClickableText(
        text = discount?.strikedPrice ?: " ",
        style = HtgTheme.typography.bodySmall.lineThrough().secondary(),
        maxLines = 1,
    )
}
