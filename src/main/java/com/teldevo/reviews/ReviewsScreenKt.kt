package com.teldevo.reviews

import android.text.Html
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.HtgButton
import components.HtgButtonModifier
import components.HtgButtonSize
import components.HtgButtonStyle
import components.HtgDivider
import components.HtgImage
import components.HtgImageModifier
import components.HtgImageSource
import components.HtgRadialLoading
import components.HtgRatingBadge
import components.HtgRatingLabel
import components.HtgRichText
import components.HtgSpacer
import components.HtgSpannedText
import components.HtgTable
import components.HtgTableCell
import components.HtgTableRow
import components.HtgText
import components.HtgTextModifier
import components.HtgTopBarLayout
import components.HtgTopBarNavigation
import components.ProgressLine
import components.RatingBadgeSize
import components.rememberScrollOffset
import components.rememberTopBarState
import components.topBarModifier
import glyphs.sparkle
import glyphs.verified
import icon.HtgIcon
import icon.IconColor
import icon.IconSize
import iconimage.image
import iconset.regular
import iconsource.buttonIcon
import iconsource.painterIcon
import layout.HtgBox
import layout.HtgBoxModifier
import layout.HtgColumn
import layout.HtgColumnModifier
import layout.HtgLazyColumn
import layout.HtgRow
import layout.HtgSelectMenu
import layout.LazyDividerScope
import layout.lazyDividerOptions
import modifiers.fillMaxSize
import modifiers.fillMaxWidth
import modifiers.padding
import reviews.MetaRating
import reviews.Review
import reviews.ReviewSummary
import reviews.ReviewsScreenState
import richtext.RichText
import richtext.appendIconButton
import richtext.appendLink
import richtext.replace
import strings.R
import theme.HtgTheme
import theme.localizedString
import tracking.applyVisibilityChange
import typography.emphasized
import typography.strong
import typography.subdued
import app.tracking.impression.VisibilityState

@Composable
fun showScreen(
    screenState: ReviewsScreenState,
    onBackClick: () -> Unit,
    translateAllClick: () -> Unit,
    translateReviewClick: (Int) -> Unit,
    onReviewVisible: (Int, VisibilityState) -> Unit,
    showProvider: (String?) -> Unit,
    showTooltip: () -> Unit,
    openHowReviewsCollected: () -> Unit,
    hideBottomSheet: () -> Unit
) {
    // The same list state drives both the scrolling content and the top bar below, so the bar
    // follows the scroll position of the review list.
    val lazyState = rememberLazyListState()
    val topBarState = rememberTopBarState(rememberScrollOffset(lazyState))
    // The sheet's visibility and content come only from screenState.bottomSheetState; closing it
    // goes through hideBottomSheet rather than local state.
    drawBottomSheet(screenState = screenState, hideBottomSheet = hideBottomSheet)
    HtgTopBarLayout(
        title = screenState.screenTitle,
        navigation = HtgTopBarNavigation.back(onBackClick),
        modifier = topBarState.topBarModifier(),
        topBarState = topBarState
    ) {
        HtgLazyColumn(
            HtgColumnModifier.fillMaxSize().padding(horizontal = HtgTheme.spacing.medium).navigationBarsPadding(),
            lazyState
        ) {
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
                // The summary and its trailing spacer appear only when a summary exists, so no gap
                // is left when it is absent.
                screenState.reviewSummary?.run {
                    showReviewSummary(reviewSummary = this)
                    HtgSpacer(height = HtgTheme.spacing.xLarge)
                }
                // The disclaimer is tied to the translate-all button and is shown only when the
                // button label is non-null.
                screenState.translateButtonLabel?.run {
                    HtgButton(
                        onClick = translateAllClick,
                        text = this,
                        modifier = HtgButtonModifier.fillMaxWidth(),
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
            val dividerOptions = lazyDividerOptions()
            // One lazy item per review, addressed by its index into screenState.reviews.
            items(reviews.size, null, { index -> reviews[index]; null }) { index ->
                val review = reviews[index]
                // With the default options, nothing is drawn before the first review.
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
                // Every review except the last is followed by a divider. For three reviews this
                // gives two dividers, plus one after the last only when dividerAfterLast is set.
                if (index < reviews.size - 1) {
                    // Inside this branch index + 1 is below reviews.size, so the next review is
                    // always present here.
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
            // The footer always adds top spacing. The divider and the collection-info button
            // appear only when their label is non-null.
            item {
                HtgSpacer(height = HtgTheme.spacing.xLarge)
                screenState.howReviewsCollectedButtonLabel?.run {
                    HtgDivider()
                    HtgSpacer(height = HtgTheme.spacing.xLarge)
                    HtgButton(
                        text = this,
                        style = HtgButtonStyle.Text,
                        modifier = HtgButtonModifier.fillMaxWidth(),
                        startIcon = HtgTheme.icons.regular.verified.buttonIcon,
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
    // The sheet is open for every state except NoneHeader. Adding a new state therefore opens the
    // sheet unless it is handled the same way.
    HtgSelectMenu(
        showSheet = screenState.bottomSheetState !is BottomSheetState.NoneHeader,
        onDismissRequest = hideBottomSheet
    ) {
        item {
            when (screenState.bottomSheetState) {
                is BottomSheetState.ProviderInfo -> HtgColumn(
                    modifier = HtgColumnModifier.padding(HtgTheme.spacing.medium)
                ) {
                    // This cast repeats the type the when branch has already matched.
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
                    // The tooltip text is HTML markup. The two-argument Html.fromHtml overload
                    // with FROM_HTML_MODE_LEGACY requires API level 24 or higher.
                    HtgSpannedText(
                        Html.fromHtml(
                            (screenState.bottomSheetState as BottomSheetState.Tooltip).text,
                            Html.FROM_HTML_MODE_LEGACY
                        ),
                        style = HtgTheme.typography.body
                    )
                }
                // This branch draws nothing, because showSheet is false in this state.
                BottomSheetState.NoneHeader -> {}
            }
        }
    }
}

@Composable
private fun showStarsRating(screenState: ReviewsScreenState) {
    // Both a star value and a non-empty label are required. If either is missing, the whole row
    // and its spacer are skipped.
    if (screenState.stars != null && !screenState.starsLabel.isNullOrEmpty()) {
        HtgRow(verticalAlignment = Alignment.CenterVertically) {
            ProgressLine(
                percent = screenState.stars / 5
            )
            HtgSpacer(width = HtgTheme.spacing.large)
            HtgText(
                screenState.starsLabel,
                style = HtgTheme.typography.headline
            )
            if (!screenState.starsFormatted.isNullOrEmpty()) {
                HtgSpacer(width = HtgTheme.spacing.large)
                HtgRichText(
                    screenState.starsFormatted,
                    style = HtgTheme.typography.body
                )
            }
        }
        HtgSpacer(height = HtgTheme.spacing.xSmall)
    }
}

@Composable
fun showMetaRatings(metaRatings: List<MetaRating>) {
    // Each meta rating becomes two rows, an empty row followed by the rating row. Three meta
    // ratings give six rows, and an empty list gives an empty table.
    HtgTable(
        metaRatings.map { metaRating -> listOf(emptyRow(5), metaRatingRow(metaRating)) }.flatten(),
        5,
        0
    )
}

private fun emptyRow(columnCount: Int): HtgTableRow =
    HtgTableRow((1..columnCount).map { HtgTableCell(content = {}) })

/**
 * Cells two and four are empty, keeping the name, rating and label in alternating columns of the
 * five-column table.
 */
private fun metaRatingRow(metaRating: MetaRating): HtgTableRow =
    HtgTableRow(
        listOf(
            HtgTableCell(content = {
                HtgText(metaRating.name, style = HtgTheme.typography.small)
            }),
            HtgTableCell(content = {}),
            HtgTableCell(content = {
                HtgRatingLabel(metaRating.rating)
            }),
            HtgTableCell(content = {}),
            HtgTableCell(content = {
                HtgText(metaRating.label, style = HtgTheme.typography.body)
            })
        )
    )

@Composable
private fun ReviewCard(
    review: Review,
    translateReviewClick: (Int) -> Unit,
    onReviewVisible: (Int, VisibilityState) -> Unit,
    showProvider: (String?) -> Unit,
    index: Int
) {
    // Visibility is reported with the list position, not a review identifier, so the index must
    // match screenState.reviews.
    HtgColumn(
        modifier = HtgColumnModifier.applyVisibilityChange { visibility ->
            onReviewVisible.invoke(index, visibility)
        }
    ) {
        HtgRow(verticalAlignment = Alignment.CenterVertically) {
            // When a verified-guest label exists, the partner logo sits in this row. Otherwise it
            // moves next to the review text below, so a non-empty URL shows exactly one logo.
            if (!review.verifiedGuestLabel.isNullOrEmpty()) {
                HtgIcon(
                    HtgTheme.icons.regular.verified.painterIcon,
                    size = IconSize.Small,
                    color = IconColor.Primary
                )
                HtgSpacer(width = HtgTheme.spacing.small)
                HtgText(
                    text = review.verifiedGuestLabel,
                    style = HtgTheme.typography.small.strong(),
                    modifier = HtgTextModifier.weight(1f)
                )
                // partnerLogoUrl is read without a null check. An empty string means there is no
                // logo.
                if (review.partnerLogoUrl.isNotEmpty()) {
                    HtgImage(
                        HtgImageSource.Url.create(review.partnerLogoUrl),
                        HtgImageModifier.sizeWithin(Dp.Unspecified, HtgTheme.spacing.xxLarge),
                        null
                    )
                }
            }
        }
        HtgSpacer(height = HtgTheme.spacing.small)
        HtgRow(verticalAlignment = Alignment.CenterVertically) {
            HtgText(
                modifier = HtgTextModifier.weight(1f),
                text = review.text,
                style = HtgTheme.typography.body.emphasized()
            )
            // This condition mirrors the branch above so the logo is never drawn twice.
            if (review.verifiedGuestLabel.isNullOrEmpty() && review.partnerLogoUrl.isNotEmpty()) {
                HtgSpacer(width = HtgTheme.spacing.medium)
                HtgImage(
                    HtgImageSource.Url.create(review.partnerLogoUrl),
                    HtgImageModifier.sizeWithin(Dp.Unspecified, HtgTheme.spacing.xxLarge),
                    null
                )
            }
        }
        HtgSpacer(height = HtgTheme.spacing.small)
        // Both values must be non-null. Unlike the screen header, an empty starsLabel still shows
        // the row.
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
        // The button reports the review by index, and shows a loading state while isTranslating is
        // true.
        if (review.translateButtonLabel != null) {
            HtgButton(
                text = review.translateButtonLabel,
                style = HtgButtonStyle.Flat,
                isLoading = review.isTranslating,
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
            review.content,
            style = HtgTheme.typography.body
        )
        HtgSpacer(height = HtgTheme.spacing.medium)
        if (!review.provider.isNullOrEmpty()) {
            // The localized string must contain the literal "[PARTNER]" token, which is swapped
            // for the clickable partner link.
            val providedBy = RichText(localizedString(R.string.app_reviews_review_provided_by))
            val partnerBuilder = RichText.Builder()
            partnerBuilder.appendLink(
                text = localizedString(R.string.app_reviews_review_our_partner),
                onClick = {
                    showProvider(review.provider)
                }
            )
            val partnerLink = partnerBuilder.toRichText()
            HtgRichText(
                providedBy.replace("[PARTNER]", partnerLink),
                style = HtgTheme.typography.small.subdued()
            )
            HtgSpacer(height = HtgTheme.spacing.medium)
        }
        // A blank check is used here and for dateLabel, so whitespace-only values are hidden too,
        // unlike the empty checks used elsewhere.
        if (!review.translationInfo.isNullOrBlank()) {
            HtgRichText(
                review.translationInfo,
                style = HtgTheme.typography.small.subdued()
            )
            HtgSpacer(height = HtgTheme.spacing.small)
        }
        if (!review.dateLabel.isNullOrBlank()) {
            HtgText(
                review.dateLabel,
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
    val builder = RichText.Builder()
    // The review count is always shown. The icon button and its separating space are added only
    // when a tooltip exists.
    builder.append(screenState.reviewCountLabel)
    if (screenState.tooltip != null) {
        builder.append(" ")
        builder.appendIconButton(
            HtgTheme.icons.regular.verified.buttonIcon,
            HtgTheme.typography.caption,
            IconColor.GrayDark,
            {
                showTooltip()
            }
        )
    }
    HtgRichText(
        builder.toRichText(),
        style = HtgTheme.typography.small.subdued()
    )
}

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
    // A null summary text means the summary is still loading. A fixed 100dp box with a spinner
    // stands in, and exactly one of spinner or text is shown.
    if (reviewSummary.text == null) {
        HtgBox(
            modifier = HtgBoxModifier.height(100.dp),
            contentAlignment = Alignment.Center
        ) {
            HtgRadialLoading()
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
    HtgRow {
        HtgIcon(
            HtgTheme.icons.regular.sparkle.image,
            size = IconSize.Small,
            color = IconColor.Primary
        )
        HtgSpacer(width = HtgTheme.spacing.large)
        HtgText(
            reviewSummary.disclaimer,
            style = HtgTheme.typography.caption.strong()
        )
    }
}
