package app.theme5

import androidx.compose.ui.unit.Dp
import tokens.SpacingValues

/**
 * Spacing scale used by the theme. Each step is a Dp built from a named token value.
 */
interface Spacing {

    val spacing01: Dp
    val spacing02: Dp
    val spacing03: Dp
    val spacing04: Dp
    val spacing05: Dp
    val spacing06: Dp
    val spacing07: Dp
    val spacing08: Dp
    val spacing09: Dp
    val spacing10: Dp
    val spacing11: Dp
    val spacing12: Dp

    companion object {
        /**
         * Each token number is wrapped directly in Dp, so token values are taken as dp units.
         */
        fun create(spacing: SpacingValues): Spacing {
            return HtgSpacingImpl(
                spacing01 = Dp(spacing.one),
                spacing02 = Dp(spacing.two),
                spacing03 = Dp(spacing.xxxSmall),
                spacing04 = Dp(spacing.xxSmall),
                spacing05 = Dp(spacing.xSmall),
                spacing06 = Dp(spacing.small),
                spacing07 = Dp(spacing.medium),
                spacing08 = Dp(spacing.large),
                spacing09 = Dp(spacing.xLargeSpacing),
                spacing10 = Dp(spacing.xxLarge),
                spacing11 = Dp(spacing.xxxLarge),
                spacing12 = Dp(spacing.zero)
            )
        }
    }
}
