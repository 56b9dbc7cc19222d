/*
 * Renders a reviews screen in Jetpack Compose from a single ReviewsScreenState and sends user
 * actions to callbacks supplied by the caller. showScreen places a top bar over one lazy list. The
 * list holds three parts: a header item with the overall rating, the meta-rating table, the review
 * count, an optional summary and an optional translate-all button; then one lazy item per review,
 * drawn by ReviewCard; then a footer item. A bottom sheet composed alongside shows provider info
 * or an HTML tooltip, depending on bottomSheetState. Apart from the remembered scroll state, all
 * content comes from screenState, so callers change the screen by passing a new state.
 */
package com.teldevo.reviews

import android.text.Html
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui3.AppButton as HtgButton
import androidx.compose.ui.Modifier
import app.ui3.SpacingSize as HtgButtonSize
import app.ui3.ButtonStyle as HtgButtonStyle
import components.HtgDivider
import components.HtgImage
import components.HtgImageSource
import androidx.compose.material3.CircularProgressIndicator
import components.HtgRatingBadge
import app.ui3.ProgressLine as HtgRatingLabel
import app.ui3.ClickableAnnotatedText as HtgRichText
import components.HtgSpacer
import app.ui3.SpannedText as HtgSpannedText
import components.HtgTable
import components.HtgTableCell
import components.HtgTableRow
import components.HtgText
import components.TextModifier as HtgTextModifier
import app.ui3.topBarContent as HtgTopBarLayout
import app.ui3.ButtonContent as HtgTopBarNavigation
import app.ui3.ProgressLine
import components.RatingBadgeSize
import app.ui3.rememberIsScrollable as rememberScrollOffset
import app.ui3.rememberTopBarScrollBehavior as rememberTopBarState
import app.ui3.rememberFractionHeight as topBarModifier
import app.icon.IconIds
import app.ui.material.IconDrawables
import app.ui.icon.AppIcon as HtgIcon
import app.ui.icon.IconTint as IconColor
import app.theme4.IconSize
import layout.HtgBox
import layout.HtgBoxModifier
import layout.HtgColumn
import layout.HtgColumnModifier
import layout.HtgLazyColumn
import layout.HtgRow
import layout.HtgSelectMenu
import layout.LazyDividerScope
import layout.lazyDividerOptions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import reviews.MetaRating
import reviews.Review
import reviews.ReviewSummary
import reviews.ReviewsScreenState
import app.ui.text.CustomAnnotatedString as RichText
import richtext.appendIconButton
import richtext.appendLink
import app.ui.text.replace
import com.teldevo.R
import com.teldevo.reviews.ReviewsHeaderState as BottomSheetState
import theme.HtgTheme
import theme.localizedString
import ui.visibility.onVisibilityChange as applyVisibilityChange
import theme.emphasized
import theme.strong
import theme.subdued
import app.tracking.impression.VisibilityState

@Composable
internal fun showScreen(
    screenState: ReviewsScreenState,
    onBackClick: () -> Unit,
    translateAllClick: () -> Unit,
    translateReviewClick: (Int) -> Unit,
    onReviewVisible: (Int, VisibilityState) -> Unit,
    showProvider: (String) -> Unit,
    showTooltip: () -> Unit,
    openHowReviewsCollected: () -> Unit,
    hideBottomSheet: () -> Unit
) {
    // The same list state goes to the lazy column and, through rememberScrollOffset, to the top
    // bar state. That ties the top bar's elevation and scroll behaviour to this list's scrolling,
    // so both must keep using this one instance.
    val lazyState = rememberLazyListState()
    val topBarState = rememberTopBarState(lazyState.rememberScrollOffset())
    // Whether the bottom sheet shows depends only on screenState.bottomSheetState, not on anything
    // in the list, so it is composed outside the top bar layout.
    drawBottomSheet(screenState = screenState, hideBottomSheet = hideBottomSheet)
    HtgTopBarLayout(
        title = screenState.screenTitle,
        navigationButton = HtgTopBarNavigation.rememberPrimaryButton(onBackClick),
        elevation = topBarState.topBarModifier(),
        scrollBehavior = topBarState
    ) {
        HtgLazyColumn(
            HtgColumnModifier.fillMaxSize().padding(horizontal = HtgTheme.spacing.medium).navigationBarsPadding(),
            lazyState
        ) {
            // The whole header is a single lazy item, so it scrolls and recomposes as one block
            // above the reviews.
            item {
                HtgSpacer(height = HtgTheme.spacing.medium)
                showStarsRating(screenState)
                showMetaRatings(screenState.metaRatings)
                HtgSpacer(height = HtgTheme.spacing.medium)
                showRatingTooltip(
                    screenState,
                    showTooltip
                )
                HtgSpacer(height = HtgTheme.spacing.medium)
                // The summary block and its trailing spacing appear only when reviewSummary is
                // non-null. Inside run, this refers to the summary.
                screenState.reviewSummary?.run {
                    showReviewSummary(reviewSummary = this)
                    HtgSpacer(height = HtgTheme.spacing.xLarge)
                }
                // A non-null label is what turns on the translate-all button and the disclaimer
                // under it. The disclaimer text itself is never checked.
                screenState.translateButtonLabel?.run {
                    HtgButton(
                        onClick = translateAllClick,
                        text = this,
                        modifier = Modifier.fillMaxWidth(),
                        style = HtgButtonStyle.PrimaryOutline
                    )
                    HtgSpacer(height = HtgTheme.spacing.medium)
                    HtgText(
                        screenState.translationDisclaimer,
                        style = HtgTheme.typography.small.subdued(),
                        textAlign = TextAlign.Center,
                        modifier = HtgTextModifier.fillMaxWidth()
                    )
                    HtgSpacer(height = HtgTheme.spacing.medium)
                }
                HtgDivider()
                HtgSpacer(height = HtgTheme.spacing.xLarge)
            }
            // Reviews separated by dividers; no divider before the first or after the last one by default
            val reviews = screenState.reviews
            // These options decide whether extra dividers are drawn before the first review and
            // after the last one. Dividers between reviews do not depend on them.
            val dividerOptions = lazyDividerOptions()
            // The key is null, so items are keyed by position. The content-type lambda returns
            // null for every index, so all review items share one content type.
            items(reviews.size, null, { index -> reviews[index]; null }) { index ->
                val review = reviews[index]
                // Only index 0 can get a leading divider, and only when dividerBeforeFirst is set.
                if (dividerOptions.dividerBeforeFirst && index == 0) {
                    with(LazyDividerScope(next = review, options = dividerOptions)) {
                        HtgSpacer(height = HtgTheme.spacing.xLarge)
                        HtgDivider()
                        HtgSpacer(height = HtgTheme.spacing.xLarge)
                    }
                }
                ReviewCard(
                    review = review,
                    translateReviewClick = translateReviewClick,
                    onReviewVisible = onReviewVisible,
                    showProvider = showProvider,
                    index = index
                )
                // Each review except the last draws the divider after itself. With 3 reviews,
                // indices 0 and 1 draw a trailing divider and index 2 draws one only if
                // dividerAfterLast is set, so exactly one divider separates each pair. The index
                // bound here keeps getOrNull(index + 1) inside the list.
                if (index < reviews.size - 1) {
                    with(LazyDividerScope(review, reviews.getOrNull(index + 1), dividerOptions)) {
                        HtgSpacer(height = HtgTheme.spacing.xLarge)
                        HtgDivider()
                        HtgSpacer(height = HtgTheme.spacing.xLarge)
                    }
                } else if (dividerOptions.dividerAfterLast) {
                    with(LazyDividerScope(previous = review, options = dividerOptions)) {
                        HtgSpacer(height = HtgTheme.spacing.xLarge)
                        HtgDivider()
                        HtgSpacer(height = HtgTheme.spacing.xLarge)
                    }
                }
            }
            // The footer's leading spacer is always drawn. The divider and the "how reviews are
            // collected" button need a non-null label.
            item {
                HtgSpacer(height = HtgTheme.spacing.xLarge)
                screenState.howReviewsCollectedButtonLabel?.run {
                    HtgDivider()
                    HtgSpacer(height = HtgTheme.spacing.xLarge)
                    HtgButton(
                        text = this,
                        style = HtgButtonStyle.Text,
                        modifier = Modifier.fillMaxWidth(),
                        icon = IconDrawables.of(IconIds.ic_shield_checkmark),
                        onClick = {
                            openHowReviewsCollected()
                        }
                    )
                    HtgSpacer(height = HtgTheme.spacing.medium)
                }
            }
        }
    }
}

@Composable
private fun drawBottomSheet(
    screenState: ReviewsScreenState,
    hideBottomSheet: () -> Unit
) {
    // visible is derived from the state, and dismissal only calls hideBottomSheet. Closing the
    // sheet therefore relies on the caller supplying a new bottomSheetState.
    HtgSelectMenu(
        visible = screenState.bottomSheetState !is BottomSheetState.None,
        onDismissRequest = hideBottomSheet
    ) {
        item {
            // Each branch casts bottomSheetState explicitly to read its fields. The casts match
            // the branch that was selected.
            when (screenState.bottomSheetState) {
                is BottomSheetState.ProviderInfo -> HtgColumn(
                    modifier = HtgColumnModifier.padding(HtgTheme.spacing.medium)
                ) {
                    HtgText(
                        (screenState.bottomSheetState as BottomSheetState.ProviderInfo).header,
                        style = HtgTheme.typography.body
                    )
                    HtgText(
                        (screenState.bottomSheetState as BottomSheetState.ProviderInfo).name,
                        style = HtgTheme.typography.body.emphasized()
                    )
                }
                is BottomSheetState.Tooltip -> HtgColumn(
                    modifier = HtgColumnModifier.padding(HtgTheme.spacing.medium)
                ) {
                    // The tooltip text is parsed as HTML in legacy mode, and the resulting Spanned
                    // is drawn with its markup kept.
                    HtgSpannedText(
                        Html.fromHtml(
                            (screenState.bottomSheetState as BottomSheetState.Tooltip).text,
                            Html.FROM_HTML_MODE_LEGACY
                        ),
                        style = HtgTheme.typography.body
                    )
                }
                // This branch draws nothing, because visible is false in this state.
                BottomSheetState.None -> {}
            }
        }
    }
}

@Composable
private fun showStarsRating(screenState: ReviewsScreenState) {
    // The header rating row needs both a non-null stars value and a non-empty label. If either is
    // missing, nothing is drawn, not even the xSmall spacer.
    if (screenState.stars != null && !screenState.starsLabel.isNullOrEmpty()) {
        HtgRow(verticalAlignment = Alignment.CenterVertically) {
            ProgressLine(
                progress = screenState.stars
            )
            HtgSpacer(width = HtgTheme.spacing.large)
            HtgRichText(
                screenState.starsLabel,
                style = HtgTheme.typography.headline
            )
            // The formatted value is optional. When it is absent, its spacer is dropped too, so no
            // gap is left at the row's end.
            if (!screenState.starsFormatted.isNullOrEmpty()) {
                HtgSpacer(width = HtgTheme.spacing.large)
                HtgText(
                    screenState.starsFormatted,
                    style = HtgTheme.typography.body
                )
            }
        }
        HtgSpacer(height = HtgTheme.spacing.xSmall)
    }
}

/**
 * The table has 5 columns, and each meta rating adds an empty row followed by its content row. For
 * example, 3 ratings give 6 rows, with an empty row first. An empty list gives a table with no
 * rows.
 */
@Composable
fun showMetaRatings(metaRatings: List<MetaRating>) {
    HtgTable(
        metaRatings.map { metaRating -> listOf(emptyRow(5), metaRatingRow(metaRating)) }.flatten(),
        5,
        0
    )
}

/**
 * Builds one row of columnCount cells with empty content. showMetaRatings passes 5 to match the
 * table's column count.
 */
private fun emptyRow(columnCount: Int): HtgTableRow =
    HtgTableRow((1..columnCount).map { HtgTableCell(content = {}) })

/**
 * The five cells line up with the table's 5 columns: the label, an empty cell, the progress line
 * for value, another empty cell, then valueLabel.
 */
private fun metaRatingRow(metaRating: MetaRating): HtgTableRow =
    HtgTableRow(
        listOf(
            HtgTableCell(content = {
                HtgText(metaRating.label, style = HtgTheme.typography.small)
            }),
            HtgTableCell(content = {}),
            HtgTableCell(content = {
                HtgRatingLabel(metaRating.value)
            }),
            HtgTableCell(content = {}),
            HtgTableCell(content = {
                HtgText(metaRating.valueLabel, style = HtgTheme.typography.body)
            })
        )
    )

@Composable
private fun ReviewCard(
    review: Review,
    translateReviewClick: (Int) -> Unit,
    onReviewVisible: (Int, VisibilityState) -> Unit,
    showProvider: (String) -> Unit,
    index: Int
) {
    // The visibility callback reports the review's list position rather than the review itself, so
    // consumers identify reviews by index.
    HtgColumn(
        modifier = HtgColumnModifier.applyVisibilityChange { visibility ->
            onReviewVisible.invoke(index, visibility)
        }
    ) {
        // This row is always composed, even when it ends up empty because there is no verified
        // label. The spacer after it is still drawn.
        HtgRow(verticalAlignment = Alignment.CenterVertically) {
            if (!review.verifiedGuestLabel.isNullOrEmpty()) {
                HtgIcon(
                    IconDrawables.of(IconIds.ic_shield_checkmark),
                    size = IconSize.Small,
                    tint = IconColor.Primary
                )
                HtgSpacer(width = HtgTheme.spacing.small)
                HtgText(
                    text = review.verifiedGuestLabel,
                    style = HtgTheme.typography.small.strong(),
                    modifier = HtgTextModifier.weight(1f)
                )
                // When a verified label exists, the partner logo goes at the end of the verified
                // row.
                if (review.partnerLogoUrl.isNotEmpty()) {
                    HtgImage(
                        HtgImageSource.Url.remember(review.partnerLogoUrl),
                        Modifier.heightIn(max = HtgTheme.spacing.xxLarge),
                        null
                    )
                }
            }
        }
        HtgSpacer(height = HtgTheme.spacing.small)
        HtgRow(verticalAlignment = Alignment.CenterVertically) {
            HtgText(
                modifier = HtgTextModifier.weight(1f),
                text = review.author,
                style = HtgTheme.typography.body.emphasized()
            )
            // The opposite case to the verified row: without a verified label, the logo moves next
            // to the author. Either way, a non-empty logo URL is drawn exactly once.
            if (review.verifiedGuestLabel.isNullOrEmpty() && review.partnerLogoUrl.isNotEmpty()) {
                HtgSpacer(width = HtgTheme.spacing.medium)
                HtgImage(
                    HtgImageSource.Url.remember(review.partnerLogoUrl),
                    Modifier.heightIn(max = HtgTheme.spacing.xxLarge),
                    null
                )
            }
        }
        HtgSpacer(height = HtgTheme.spacing.small)
        // Unlike the header rating, this only requires a non-null starsLabel, so an empty label
        // still shows the badge row.
        if (review.stars != null && review.starsLabel != null) {
            HtgRow(verticalAlignment = Alignment.CenterVertically) {
                HtgRatingBadge(
                    review.stars,
                    size = RatingBadgeSize.Small12
                )
                HtgSpacer(width = HtgTheme.spacing.large)
                HtgText(
                    review.starsLabel,
                    style = HtgTheme.typography.small.emphasized()
                )
                if (!review.starsFormatted.isNullOrEmpty()) {
                    HtgSpacer(width = HtgTheme.spacing.large)
                    HtgText(
                        review.starsFormatted,
                        style = HtgTheme.typography.small.emphasized()
                    )
                }
            }
        }
        HtgSpacer(height = HtgTheme.spacing.medium)
        // While isTranslateLoading is true the button is disabled, so repeat taps do nothing until
        // loading ends. The click reports the review's index.
        if (review.translateActionLabel != null) {
            HtgButton(
                text = review.translateActionLabel,
                style = HtgButtonStyle.Flat,
                enabled = !review.isTranslateLoading,
                size = HtgButtonSize.Small,
                onClick = {
                    translateReviewClick(index)
                }
            )
            HtgSpacer(height = HtgTheme.spacing.medium)
        }
        if (!review.title.isNullOrEmpty()) {
            HtgText(
                review.title,
                style = HtgTheme.typography.body.emphasized()
            )
            HtgSpacer(height = HtgTheme.spacing.small)
        }
        HtgText(
            review.text,
            style = HtgTheme.typography.body
        )
        HtgSpacer(height = HtgTheme.spacing.medium)
        if (!review.reviewProviderName.isNullOrEmpty()) {
            // The localized sentence holds a "[PARTNER]" placeholder. It is replaced by a
            // clickable "our partner" link whose click passes reviewProviderName to showProvider.
            val providedBy = RichText(localizedString(R.string.app_reviews_review_provided_by))
            val partnerBuilder = RichText.AnnotatedStringBuilder()
            partnerBuilder.appendLink(
                text = localizedString(R.string.app_reviews_review_our_partner),
                onClick = {
                    showProvider(review.reviewProviderName)
                }
            )
            val partnerLink = partnerBuilder.build()
            HtgRichText(
                providedBy.replace("[PARTNER]", partnerLink),
                style = HtgTheme.typography.small.subdued()
            )
            HtgSpacer(height = HtgTheme.spacing.medium)
        }
        // Uses isNullOrBlank, so whitespace-only text is skipped here. The title check uses
        // isNullOrEmpty instead.
        if (!review.aboutReviewer.isNullOrBlank()) {
            HtgRichText(
                review.aboutReviewer,
                style = HtgTheme.typography.small.subdued()
            )
            HtgSpacer(height = HtgTheme.spacing.small)
        }
        // The date is the card's last element and has no trailing spacer. Space between cards
        // comes from the list's divider spacers.
        if (!review.reviewDate.isNullOrBlank()) {
            HtgText(
                review.reviewDate,
                style = HtgTheme.typography.small.subdued()
            )
        }
    }
}

@Composable
private fun showRatingTooltip(
    screenState: ReviewsScreenState,
    showTooltip: () -> Unit
) {
    // Builds the review count text, then adds a space and a tappable shield icon that calls
    // showTooltip. The icon is added only when the state has a tooltip.
    val builder = RichText.AnnotatedStringBuilder()
    builder.append(screenState.reviewCountLabel)
    if (screenState.tooltip != null) {
        builder.append(" ")
        builder.appendIconButton(
            IconDrawables.of(IconIds.ic_shield_checkmark),
            HtgTheme.typography.caption,
            IconColor.Default,
            {
                showTooltip()
            }
        )
    }
    HtgRichText(
        builder.build(),
        style = HtgTheme.typography.small.subdued()
    )
}

/**
 * Draws the summary as a centred, full-width card on the secondary background colour with medium
 * rounded shape.
 */
@Composable
private fun showReviewSummary(
    reviewSummary: ReviewSummary
) = HtgColumn(
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = HtgColumnModifier.background(HtgTheme.colors.background.secondary, HtgTheme.shapes.medium)
        .fillMaxWidth()
        .padding(HtgTheme.spacing.medium)
) {
    HtgText(
        reviewSummary.title,
        style = HtgTheme.typography.title.strong()
    )
    HtgSpacer(height = HtgTheme.spacing.medium)
    // A null text means the summary is still loading: a spinner sits in a fixed 100dp box. The
    // null check here and the run below are mutually exclusive, so the spinner is replaced once
    // text arrives.
    if (reviewSummary.text == null) {
        HtgBox(
            modifier = HtgBoxModifier.height(100.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
    reviewSummary.text?.run {
        HtgText(
            this,
            style = HtgTheme.typography.small,
            textAlign = TextAlign.Center
        )
    }
    HtgSpacer(height = HtgTheme.spacing.medium)
    // The sparkle icon and disclaimer row is always shown, whether the summary is loading or
    // loaded.
    HtgRow {
        HtgIcon(
            IconDrawables.of(IconIds.ic_sparkling_clean),
            size = IconSize.Small,
            tint = IconColor.Primary
        )
        HtgSpacer(width = HtgTheme.spacing.large)
        HtgText(
            reviewSummary.disclaimer,
            style = HtgTheme.typography.caption.strong()
        )
    }
}
