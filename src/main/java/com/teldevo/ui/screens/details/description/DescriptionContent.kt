package com.teldevo.ui.screens.details.description

import android.text.Html
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.search.util.BrandNameHelper
import components.ButtonContent
import app.ui3.ClickableText
import components.HorizontalDivider
import components.HtgTopBarLayout
import app.ui3.SizedSpacer
import app.ui3.SpannedText
import components.rememberFractionHeight
import components.rememberPinnedTopBarBehavior
import drawables.iconDrawableOf
import icons.ButtonStyle
import app.theme4.ContentColor
import icons.Icon
import icons.LayoutModifier
import layout.HtgLazyColumn
import layout.HtgRow
import layout.ListModifier
import layout.RowModifier
import layout.items
import app.resources.IconResolver
import app.resources.StringResourceIds
import app.theme2.CompositionLocals
import theme.stringResource

@Composable
private fun htmlText(
    text: String?
) {
    // Null or empty HTML renders nothing, trailing spacer included, so no blank gap is left.
    if(!text.isNullOrEmpty()) {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        SpannedText(text = spanned, textStyle = CompositionLocals.appearance.text)
        SizedSpacer(height = CompositionLocals.focusManager.size)
    }
}

@Composable
private fun iconTitleRow(
    label: String?,
    icon: String?
) {
    HtgRow(modifier = RowModifier.padding(vertical = CompositionLocals.focusManager.rowPadding)) {
        if (icon != null) {
            // Unknown icon names are skipped instead of failing the row
            val iconDrawable = try {
                iconDrawableOf(IconResolver.resourceIdFor(icon))
            } catch (e: Exception) {
                null
            }
            // The spacer belongs to the icon, so a label-only row starts flush left.
            if (iconDrawable != null) {
                Icon(
                    icon = iconDrawable,
                    modifier = LayoutModifier.align(Alignment.CenterVertically),
                    size = ButtonStyle.IconSize.Default,
                    tint = ContentColor.DEFAULT
                )
                SizedSpacer(
                    width = CompositionLocals.focusManager.size,
                )
            }
        }
        // A row may show only an icon; the view model already drops items with neither label nor
        // icon.
        if (label != null) {
            ClickableText(
                text = label,
                textStyle = CompositionLocals.appearance.text,
            )
        }
    }
}

@Composable
private fun creditsSection(shortDescription: String?) {
    // The credit line shows only alongside a non-empty short description, and the divider sets
    // both apart from the HTML content below.
    if (!shortDescription.isNullOrEmpty()) {
        ClickableText(text = shortDescription, textStyle = CompositionLocals.appearance.text)
        SizedSpacer(height = CompositionLocals.focusManager.size)
        val creditString = BrandNameHelper.getStringWithBrandName(
            stringResource(id = StringResourceIds.app_offer_description_summary_credit)
        )
        ClickableText(
            text = creditString,
            textStyle = CompositionLocals.appearance.secondary_description
        )
        SizedSpacer(height = CompositionLocals.focusManager.size)
        HorizontalDivider()
        SizedSpacer(height = CompositionLocals.focusManager.size)
    }
}

@Composable
fun DescriptionScreen(
    state: DescriptionViewModel.State,
    onBackClick: () -> Unit
) {
    // One behavior drives both the top bar and its height option, so they follow the same scroll.
    val scrollBehaviour = rememberPinnedTopBarBehavior()

    HtgTopBarLayout(
        title = state.title,
        scrollBehavior = scrollBehaviour,
        navigationButton = ButtonContent.back(onClick = onBackClick),
        options = scrollBehaviour.rememberFractionHeight(),
        body = {
            HtgLazyColumn(
                modifier = ListModifier.then(
                    ListModifier.fillMaxWidth().padding(horizontal = CompositionLocals.focusManager.size)
                ),
            ) {
                // The top spacer is emitted even when the credits section renders nothing, keeping
                // content clear of the top bar.
                item {
                    SizedSpacer(height = CompositionLocals.focusManager.size)
                    creditsSection(state.shortDescription)
                }
                item {
                    htmlText(state.content)
                }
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
