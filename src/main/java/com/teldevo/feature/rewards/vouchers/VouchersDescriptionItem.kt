/*
 * Renders the intro text above the voucher list, with an embedded FAQ link that sends
 * OpenRewardsFaq. Both strings pass through BrandNameHelper before use. The link text is built as
 * its own annotated string so it can be spliced into the description in place of the placeholder.
 */
package com.teldevo.feature.rewards.vouchers

import androidx.compose.runtime.Composable
import app.search.util.BrandNameHelper
import app.ui3.ClickableAnnotatedText as HtgText
import app.theme2.CompositionLocals
import components.Spacer
import app.ui.layout.AnimatedItemScope
import app.ui.text.CustomAnnotatedString as RichText
import app.ui.text.appendLinkSpan
import app.ui.text.replace
import com.teldevo.R
import theme.HtgTheme
import theme.stringResource

internal class VouchersDescriptionItem(
    private val onEvent: (VouchersViewModel.Event) -> Unit,
) {

    @Composable
    fun AnimatedItemScope.renderDescription() {
        val textStyle = HtgTheme.typography.bodySmall
        val description = RichText(
            BrandNameHelper.getStringWithBrandName(stringResource(R.string.app_rewards_list_description))
        )
        // Holds only the link span; build() is called at the point where the placeholder is
        // replaced.
        val tappablePlaceholder = RichText.AnnotatedStringBuilder()
        tappablePlaceholder.appendLinkSpan(
            BrandNameHelper.getStringWithBrandName(stringResource(R.string.app_rewards_list_description_faq)),
            CompositionLocals.fontVariations.link, "faq",
            onClick = { onEvent(VouchersViewModel.Event.OpenRewardsFaq) }
        )
        // The description text carries a placeholder that is swapped for the tappable FAQ link
        HtgText(
            description.replace("[FAQ_PLACEHOLDER]", tappablePlaceholder.build()),
            style = textStyle
        )
        // A large gap separates the description from the first list row below it.
        Spacer(size = HtgTheme.spacing.large)
    }
}
