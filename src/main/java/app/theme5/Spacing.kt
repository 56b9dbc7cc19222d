package app.theme5

import androidx.compose.ui.unit.Dp
import app.resources.Spacing as SpacingValues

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
                zero0 = Dp(spacing.zero.toFloat()),
                one1 = Dp(spacing.one.toFloat()),
                two2 = Dp(spacing.two.toFloat()),
                xxxSmall4 = Dp(spacing.xxxSmall.toFloat()),
                xxSmall8 = Dp(spacing.xxSmall.toFloat()),
                xSmall12 = Dp(spacing.xSmall.toFloat()),
                small16 = Dp(spacing.small.toFloat()),
                medium24 = Dp(spacing.medium.toFloat()),
                large32 = Dp(spacing.large.toFloat()),
                xLarge40 = Dp(spacing.xLargeSpacing.toFloat()),
                xxLarge48 = Dp(spacing.xxLarge.toFloat()),
                xxxLarge56 = Dp(spacing.xxxLarge.toFloat())
            )
        }
    }
}
