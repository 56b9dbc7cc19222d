/*
 * Renders the description screen as a pinned top bar over one scrolling list. The list holds an
 * optional credits block, then optional HTML body text, then one icon-and-label row per list
 * entry. DescriptionScreen takes a ready State and a back callback, and the private helpers lay
 * out its fields. The text helpers draw nothing when their input is null or empty, so missing
 * fields collapse instead of leaving blank spacing.
 */
package com.teldevo.ui.screens.details.description

import android.text.Html
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.search.util.BrandNameHelper
import app.ui3.ButtonContent
import components.HtgText as ClickableText
import components.HtgDivider as HorizontalDivider
import app.ui3.topBarContent as HtgTopBarLayout
import app.ui3.SizedSpacer
import app.ui3.SpannedText
import app.ui3.rememberFractionHeight
import app.ui3.rememberPinnedTopBarBehavior
import app.ui.material.IconDrawables
import app.theme4.IconSize
import app.ui.icon.IconTint
import app.ui.icon.AppIcon as Icon
import androidx.compose.ui.Modifier as LayoutModifier
import layout.HtgLazyColumn
import layout.HtgRow
import androidx.compose.ui.Modifier as ListModifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import layout.RowModifier
import layout.items
import app.resources.IconResolver
import app.resources.StringResourceIds
import theme.HtgTheme
import theme.subdued
import theme.stringResource

@Composable
private fun htmlText(
    text: String?
) {
    // Null and empty input also skip the trailing spacer, so a missing body adds no gap before the
    // list rows.
    if(!text.isNullOrEmpty()) {
        // Legacy mode separates block elements such as paragraphs with blank lines, so the spacing
        // the HTML asks for is kept.
        val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        SpannedText(spanned = spanned, style = HtgTheme.typography.body)
        SizedSpacer(height = HtgTheme.spacing.small)
    }
}

@Composable
private fun iconTitleRow(
    label: String?,
    icon: String?
) {
    // The row is drawn even when neither an icon nor a label shows, leaving only its vertical
    // padding. An entry whose only field is an icon name that does not resolve ends up like this.
    HtgRow(modifier = RowModifier.padding(vertical = HtgTheme.spacing.xxSmall)) {
        if (icon != null) {
            // Unknown icon names are skipped instead of failing the row
            val iconDrawable = try {
                IconDrawables.of(IconResolver.resourceIdFor(icon))
            } catch (e: Exception) {
                null
            }
            // The spacer is tied to the icon, so a label without an icon starts flush at the row's
            // edge.
            if (iconDrawable != null) {
                Icon(
                    icon = iconDrawable,
                    modifier = LayoutModifier.align(Alignment.CenterVertically),
                    size = IconSize.Medium,
                    tint = IconTint.Default,
                    contentDescription = null
                )
                SizedSpacer(
                    width = HtgTheme.spacing.small,
                )
            }
        }
        if (label != null) {
            ClickableText(
                text = label,
                style = HtgTheme.typography.body,
            )
        }
    }
}

@Composable
private fun creditsSection(shortDescription: String?) {
    // Null or empty input hides the whole block, including the credit line and the divider, not
    // just the text.
    if (!shortDescription.isNullOrEmpty()) {
        ClickableText(text = shortDescription, style = HtgTheme.typography.body)
        SizedSpacer(height = HtgTheme.spacing.small)
        // The resource text goes through the brand helper before it is shown, instead of being
        // displayed as stored.
        val creditString = BrandNameHelper.getStringWithBrandName(
            stringResource(id = StringResourceIds.app_offer_description_summary_credit)
        )
        ClickableText(
            text = creditString,
            style = HtgTheme.typography.caption.subdued()
        )
        SizedSpacer(height = HtgTheme.spacing.small)
        HorizontalDivider()
        SizedSpacer(height = HtgTheme.spacing.small)
    }
}

@Composable
fun DescriptionScreen(
    state: DescriptionViewModel.State,
    onBackClick: () -> Unit
) {
    // Remembered once so that the same behaviour drives both the scrolling and the elevation
    // computed from it.
    val scrollBehaviour = rememberPinnedTopBarBehavior()

    HtgTopBarLayout(
        title = state.title,
        scrollBehavior = scrollBehaviour,
        navigationButton = ButtonContent.rememberPrimaryButton(onBackClick),
        elevation = scrollBehaviour.rememberFractionHeight(),
        content = {
            HtgLazyColumn(
                modifier = ListModifier.then(
                    ListModifier.fillMaxWidth().padding(horizontal = HtgTheme.spacing.small)
                ),
            ) {
                // The leading spacer sits inside the first item, so it scrolls away together with
                // the credits.
                item {
                    SizedSpacer(height = HtgTheme.spacing.small)
                    creditsSection(state.shortDescription)
                }
                item {
                    htmlText(state.content)
                }
                // The view model has already filtered these entries to those with a label or an
                // icon.
                items(
                    items = state.list,
                    key = null,
                ) { item ->
                    iconTitleRow(item.label, item.icon)
                }
            }
        }
    )
}
