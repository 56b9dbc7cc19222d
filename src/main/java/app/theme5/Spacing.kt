/*
 * Describes a twelve-step spacing scale in Dp and names common sizes as aliases of its steps.
 * create converts each raw resource number to Dp and passes it to the implementation by name.
 */
package app.theme5

import androidx.compose.ui.unit.Dp
import app.resources.Spacing as SpacingValues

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

    /** Named steps on the scale (spacing01 is the largest): small 16, medium 24, large 32 dp. */
    val spacingSmall: Dp get() = spacing06
    /**
     * The aliases are getters, so they always follow the implementation's value for the step. Icon
     * sizes share steps with the spacing names: small with spacingSmall and large with
     * spacingMedium.
     */
    val spacingMedium: Dp get() = spacing05
    val spacingLarge: Dp get() = spacing04
    /**
     * Border width reuses step eleven, so changing that step also changes every border.
     */
    val borderWidth: Dp get() = spacing11
    val iconSizeSmall: Dp get() = spacing06
    val iconSizeLarge: Dp get() = spacing05

    companion object {
        /**
         * Each raw value goes through toFloat into Dp, so 16 becomes 16 dp. The implementation
         * decides which numbered step each named argument backs.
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
