/*
 * Builds the rewards FAQ screen: a top bar with a back button above a scrolling list of five FAQ
 * entries in a fixed order. Each entry's lambda, defined in RewardsFaqContent, calls back into
 * showFaqItem or showHowToFind. Both of those end in InfoTextBlock, which stacks a spacer, a bold
 * title, a spacer, the description, a spacer and an optional content slot. The list state is
 * shared with the top bar so that its elevation can follow the scroll position.
 */
package app.rewards.faq

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import app.search.util.BrandNameHelper
import app.resources.StringResourceIds
import androidx.compose.foundation.layout.ColumnScope as AnimatedColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier as Modifier3
import app.theme2.getString
import app.ui3.ButtonContent
import app.ui3.SizedSpacer
import app.ui3.topBarContent
import app.ui3.topBarElevation
import components.HtgText
import layout.HtgColumn
import layout.HtgLazyColumn
import theme.HtgTheme
import theme.emphasized

internal object RewardsFaqScreen {
    @Composable
    private fun howToFindSection() {
        // This is the only block that fills the content slot, using the nested panel from
        // RewardsFaqContent.
        InfoTextBlock(
            title = getString(StringResourceIds.app_rewards_faq_how_to_find_title),
            description = getString(StringResourceIds.app_rewards_faq_how_to_find_description),
            content = RewardsFaqContent.infoTextBlockItem,
        )
    }

    @Composable
    private fun InfoTextBlock(
        title: String,
        description: String,
        content: @Composable AnimatedColumnScope.() -> Unit = RewardsFaqContent.emptyInfoTextBlockItem,
    ) {
        HtgColumn {
            SizedSpacer(
                size = HtgTheme.spacing.medium,
            )

            // Title and description both pass through BrandNameHelper before they are shown, so
            // callers hand in raw resource strings.
            HtgText(
                text = BrandNameHelper.getStringWithBrandName(title),
                style = HtgTheme.typography.body.emphasized(),
            )

            SizedSpacer(
                size = HtgTheme.spacing.medium,
            )

            HtgText(
                text = BrandNameHelper.getStringWithBrandName(description),
                style = HtgTheme.typography.body,
            )

            SizedSpacer(
                size = HtgTheme.spacing.medium,
            )

            // Runs last in the column. With the empty default, nothing follows the third spacer.
            content()
        }
    }

    @Composable
    fun showHowToFind() {
        howToFindSection()
    }

    @Composable
    fun showFaqItem(
        title: String,
        description: String,
        content: (@Composable AnimatedColumnScope.() -> Unit)?,
    ) {
        // A missing content block falls back to the empty one
        InfoTextBlock(
            title = title,
            description = description,
            content = content ?: RewardsFaqContent.emptyInfoTextBlockItem,
        )
    }

    @Composable
    fun faqScreen(onBackClick: () -> Unit) {
        // The same state is given to the lazy column below, and topBarElevation reads it, so the
        // top bar's elevation depends on the list's scroll position.
        val lazyListState = rememberLazyListState()
        val topBarElevation = lazyListState.topBarElevation()

        topBarContent(
            elevation = topBarElevation,
            title = getString(StringResourceIds.app_rewards_faq_screen_title),
            navigationButton = ButtonContent.rememberPrimaryButton(onBackClick),
        ) {
            // Medium horizontal padding is set once for the whole list, so the entries add no side
            // padding of their own.
            HtgLazyColumn(
                modifier = Modifier3.padding(
                    horizontal = HtgTheme.spacing.medium,
                ).fillMaxSize(),
                state = lazyListState,
            ) {
                // The order of these item calls sets the order of the entries on screen.
                item(content = RewardsFaqContent.howItWorksItem)
                item(content = RewardsFaqContent.howToFindItem)
                item(content = RewardsFaqContent.howToApplyItem)
                item(content = RewardsFaqContent.payoutItem)
                item(content = RewardsFaqContent.voucherItem)
            }
        }
    }
}
