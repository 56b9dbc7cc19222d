/*
 * Holds the composable lambdas that RewardsFaqScreen places in its lazy list, one per FAQ entry,
 * plus the nested panel shown under the how-to-find entry. Four entries read a title and
 * description from string resources and pass null content to showFaqItem, which replaces null with
 * emptyInfoTextBlockItem. howToFindItem instead calls showHowToFind, which adds infoTextBlockItem
 * below its text. infoTextBlockItem wraps faqBoxItem in a secondary-background box and puts a
 * spacer after it. previewScreen renders the whole screen with a back action that does nothing.
 */
package app.rewards.faq

import androidx.compose.runtime.Composable
import app.booking.summary.RewardsEligibilityRow
import app.resources.StringResourceIds
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope as BoxScopeModifiers
import androidx.compose.foundation.layout.ColumnScope as AnimatedColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier as Modifier2
import app.theme2.getString
import app.ui.layout.AnimatedItemScope
import app.ui.layout.ComposeModifierImpl
import app.ui3.SizedSpacer
import layout.HtgBox
import theme.HtgTheme

internal object RewardsFaqContent {
    val howItWorksItem: @Composable AnimatedItemScope.() -> Unit = {
        RewardsFaqScreen.showFaqItem(
            title = getString(StringResourceIds.app_rewards_faq_how_it_works_title),
            description = getString(StringResourceIds.app_rewards_faq_how_it_works_description),
            null,
        )
    }

    /**
     * Unlike the other entries, this one builds no text here: showHowToFind supplies the title,
     * the description and the extra panel.
     */
    val howToFindItem: @Composable AnimatedItemScope.() -> Unit = {
        RewardsFaqScreen.showHowToFind()
    }

    val howToApplyItem: @Composable AnimatedItemScope.() -> Unit = {
        RewardsFaqScreen.showFaqItem(
            title = getString(StringResourceIds.app_rewards_faq_how_to_apply_title),
            description = getString(StringResourceIds.app_rewards_faq_how_to_apply_description),
            null,
        )
    }

    val payoutItem: @Composable AnimatedItemScope.() -> Unit = {
        RewardsFaqScreen.showFaqItem(
            title = getString(StringResourceIds.app_rewards_faq_when_will_be_payed_out_title),
            description = getString(StringResourceIds.app_rewards_faq_when_will_be_payed_out_description),
            null,
        )
    }

    val voucherItem: @Composable AnimatedItemScope.() -> Unit = {
        RewardsFaqScreen.showFaqItem(
            title = getString(StringResourceIds.app_rewards_faq_cannot_enter_voucher_title),
            description = getString(StringResourceIds.app_rewards_faq_cannot_enter_voucher_description),
            null,
        )
    }

    /**
     * Rendered as the content of the box in infoTextBlockItem, so the eligibility row sits on a
     * rounded primary-background panel with medium padding inside a secondary-background panel.
     */
    val faqBoxItem: @Composable BoxScopeModifiers.() -> Unit = {
        RewardsEligibilityRow.renderFrame(
            ComposeModifierImpl(Modifier2.background(
                color = HtgTheme.colors.background.primary,
                shape = HtgTheme.shapes.medium,
            ).padding(
                all = HtgTheme.spacing.medium,
            )),
        )
    }

    /**
     * Only the how-to-find block uses this as its content slot. The trailing spacer leaves medium
     * space below the outer panel.
     */
    val infoTextBlockItem: @Composable AnimatedColumnScope.() -> Unit = {
        HtgBox(
            modifier = Modifier2.background(
                color = HtgTheme.colors.background.secondary,
                shape = HtgTheme.shapes.medium,
            ).padding(
                horizontal = HtgTheme.spacing.medium,
                vertical = HtgTheme.spacing.large,
            ),
            content = faqBoxItem,
        )

        SizedSpacer(
            size = HtgTheme.spacing.medium,
        )
    }

    /**
     * Used as the default and as the null fallback for the content slot, so an entry with no extra
     * content shows only its title and description.
     */
    val emptyInfoTextBlockItem: @Composable AnimatedColumnScope.() -> Unit = {}

    private object PreviewScreen {
        @Composable
        fun content() {
            // A no-op is passed as onBackClick, so the back button in the preview does nothing.
            RewardsFaqScreen.faqScreen(::noOp)
        }

        private fun noOp() = Unit
    }

    val previewScreen: @Composable () -> Unit = {
        PreviewScreen.content()
    }
}
