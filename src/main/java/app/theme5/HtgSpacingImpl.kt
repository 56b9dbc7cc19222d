package app.theme5

import androidx.compose.ui.unit.Dp

/**
 * Concrete data class implementation of the [Spacing] interface.
 *
 * Provides a full set of **predefined spacing tokens**,
 * used for consistent layout measurements across the library.
 */
internal data class HtgSpacingImpl(

private val    zero0: Dp,

private val    one1: Dp,

private val    two2: Dp,

private val    xxxSmall4: Dp,

private val    xxSmall8: Dp,

private val    xSmall12: Dp,

private val    small16: Dp,

private val    medium24: Dp,

private val    large32: Dp,

private val    xLarge40: Dp,

private val    xxLarge48: Dp,

private val    xxxLarge56: Dp
) : Spacing {

    /**
     * The order is inverted: spacing01 returns the largest field, xxxLarge56, and spacing12 the
     * smallest, zero0. The constructor takes the same fields ascending, zero0 first, so positional
     * arguments must run from smallest to largest.
     */
    override val spacing01: Dp
        get() = xxxLarge56

    override val spacing02: Dp
        get() = xxLarge48

    override val spacing03: Dp
        get() = xLarge40

    override val spacing04: Dp
        get() = large32

    override val spacing05: Dp
        get() = medium24

    override val spacing06: Dp
        get() = small16

    override val spacing07: Dp
        get() = xSmall12

    override val spacing08: Dp
        get() = xxSmall8

    override val spacing09: Dp
        get() = xxxSmall4

    override val spacing10: Dp
        get() = two2

    override val spacing11: Dp
        get() = one1

    override val spacing12: Dp
        get() = zero0
}
