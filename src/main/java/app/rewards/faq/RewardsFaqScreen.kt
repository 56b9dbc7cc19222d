package app.rewards.faq

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import app.search.util.BrandNameHelper
import app.resources.StringResourceIds
import app.theme2.CompositionLocals
import app.theme2.getString
import app.theme5.emphasized
import app.ui3.ClickableString
import app.ui3.HtgTopBarLayout
import app.ui3.SizedSpacer
import app.ui3.TopBarNavigation
import app.ui3.lazyListTopBarElevation
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.HtgColumn
import app.ui.layout.HtgLazyColumn
import app.ui.layout.Modifier3

internal object RewardsFaqScreen {
    @Composable
    private fun howToFindSection() {
        // This is the only entry that fills the content slot with a real block, the boxed frame
        // below the text.
        InfoTextBlock(
            title = getString(StringResourceIds.app_rewards_faq_how_to_find_title),
            description = getString(StringResourceIds.app_rewards_faq_how_to_find_description),
            content = RewardsFaqContent.infoTextBlockItem,
        )
    }

    /**
     * Draws a medium spacer above the title, above the description and after it, and then the
     * content slot. Both strings pass through BrandNameHelper.getStringWithBrandName before they
     * are shown.
     */
    @Composable
    private fun InfoTextBlock(
        title: String,
        description: String,
        content: @Composable AnimatedColumnScope.() -> Unit = RewardsFaqContent.emptyInfoTextBlockItem,
    ) {
        HtgColumn {
            SizedSpacer(
                size = CompositionLocals.focus.medium,
            )

            ClickableString(
                textValue = BrandNameHelper.getStringWithBrandName(title),
                textStyle = CompositionLocals.typography.body.emphasized(),
            )

            SizedSpacer(
                size = CompositionLocals.focus.medium,
            )

            ClickableString(
                textValue = BrandNameHelper.getStringWithBrandName(description),
                textStyle = CompositionLocals.typography.body,
            )

            SizedSpacer(
                size = CompositionLocals.focus.medium,
            )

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
        // The list and the elevation share one state, so the top bar elevation follows this list's
        // scroll.
        val lazyListState = rememberLazyListState()
        val topBarElevation = lazyListTopBarElevation(
            lazyListState = lazyListState,
        )

        HtgTopBarLayout(
            elevation = topBarElevation,
            title = getString(StringResourceIds.app_rewards_faq_screen_title),
            actionContent = TopBarNavigation.backButton(onBackClick),
        ) {
            HtgLazyColumn(
                modifier = Modifier3.padding(
                    horizontal = CompositionLocals.focus.medium,
                ).fillMaxSize(),
                lazyListState = lazyListState,
            ) {
                // The on-screen order of the FAQ entries follows the order of these calls.
                item(content = RewardsFaqContent.howItWorksItem)
                item(content = RewardsFaqContent.howToFindItem)
                item(content = RewardsFaqContent.howToApplyItem)
                item(content = RewardsFaqContent.payoutItem)
                item(content = RewardsFaqContent.voucherItem)
            }
        }
    }
}
