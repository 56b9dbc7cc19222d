/*
 * Holds the colour set for pill buttons and turns it into Compose Material styling for a given
 * ButtonEmphasis. The create factory fills every colour from theme composition locals unless
 * overridden, so it must run inside composition. borderStroke and buttonColors both take a
 * ButtonEmphasis and pick the primary or basic variant. borderStroke also lets an active flag
 * override that choice and returns no border for an unspecified colour. equals, hashCode and
 * toString are written by hand over all thirteen fields, so instances behave as values.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.CompositionLocals

/**
 * The constructor is private, so instances come only from create.
 */
class HtgPillButtonColors private constructor(
    private val primaryBackgroundColor: Color,
    private val basicBackgroundColor: Color,
    private val primaryBorderColor: Color,
    private val basicBorderColor: Color,
    /**
     * Если кнопка в активном состоянии. Состояние регулирует только цвет границы.
     */
    private val activeBorderColor: Color,
    val contentColor: Color,
    private val disabledBackgroundColor: Color,
    val disabledContentColor: Color,
    private val counterTextColor: Color,
    private val counterEnabledBackgroundColor: Color,
    private val counterDisabledBackgroundColor: Color,
    val progressIndicatorColor: Color,
    val rippleColor: Color,
) {

    @Composable
    internal fun borderStroke(type: ButtonEmphasis, active: Boolean): BorderStroke? {
        // An active button always uses activeBorderColor, whatever its emphasis; the emphasis only
        // matters when active is false.
        val color = if (active) activeBorderColor else when (type) {
            ButtonEmphasis.Primary -> primaryBorderColor
            ButtonEmphasis.Basic -> basicBorderColor
        }

        // Color.Unspecified means no border at all. With create() defaults, borderStroke(Primary,
        // false) returns null, borderStroke(Basic, false) gives the neutral border colour, and any
        // active call gives the accent colour.
        return if (color == Color.Unspecified) {
            null
        } else {
            // The stroke width comes from the theme spacing, not from this class.
            BorderStroke(
                width = CompositionLocals.spacing.border,
                color = color,
            )
        }
    }

    @Composable
    internal fun buttonColors(type: ButtonEmphasis): ButtonColors {
        // Only the enabled background depends on emphasis; content, disabled background and
        // disabled content colours are shared by both emphases.
        return ButtonDefaults.buttonColors(
            backgroundColor = when (type) {
                ButtonEmphasis.Primary -> primaryBackgroundColor
                ButtonEmphasis.Basic -> basicBackgroundColor
            },
            contentColor = contentColor,
            disabledBackgroundColor = disabledBackgroundColor,
            disabledContentColor = disabledContentColor,
        )
    }

    companion object {
        /**
         * Each default reads the current theme or ripple theme, so the same call inside different
         * themes yields different colour sets. Primary background and border default to
         * Color.Unspecified, while the basic variants default to neutral theme colours.
         */
        @Composable
        fun create(
            primaryBackgroundColor: Color = Color.Unspecified,
            basicBackgroundColor: Color = CompositionLocals.theme.neutral.background,
            primaryBorderColor: Color = Color.Unspecified,
            basicBorderColor: Color = CompositionLocals.theme.neutral.border,
            activeBorderColor: Color = CompositionLocals.theme.accent.main,
            contentColor: Color = CompositionLocals.theme.neutral.content,
            disabledBackgroundColor: Color = CompositionLocals.theme.neutral.border,
            disabledContentColor: Color = CompositionLocals.theme.neutral.disabled,
            counterTextColor: Color = CompositionLocals.theme.neutral.inverse,
            counterEnabledBackgroundColor: Color = CompositionLocals.theme.error.main,
            counterDisabledBackgroundColor: Color = CompositionLocals.theme.neutral.disabled,
            progressIndicatorColor: Color = CompositionLocals.theme.neutral.disabled,
            rippleColor: Color = LocalRippleTheme.current.defaultColor(),
        ): HtgPillButtonColors = HtgPillButtonColors(
            primaryBackgroundColor = primaryBackgroundColor,
            basicBackgroundColor = basicBackgroundColor,
            primaryBorderColor = primaryBorderColor,
            basicBorderColor = basicBorderColor,
            activeBorderColor = activeBorderColor,
            contentColor = contentColor,
            disabledBackgroundColor = disabledBackgroundColor,
            disabledContentColor = disabledContentColor,
            counterTextColor = counterTextColor,
            counterEnabledBackgroundColor = counterEnabledBackgroundColor,
            counterDisabledBackgroundColor = counterDisabledBackgroundColor,
            progressIndicatorColor = progressIndicatorColor,
            rippleColor = rippleColor,
        )
    }

    /**
     * Folds all thirteen colours in the same order with the usual 31 multiplier, matching the
     * fields equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = primaryBackgroundColor.hashCode()
        result = 31 * result + basicBackgroundColor.hashCode()
        result = 31 * result + primaryBorderColor.hashCode()
        result = 31 * result + basicBorderColor.hashCode()
        result = 31 * result + activeBorderColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + counterTextColor.hashCode()
        result = 31 * result + counterEnabledBackgroundColor.hashCode()
        result = 31 * result + counterDisabledBackgroundColor.hashCode()
        result = 31 * result + progressIndicatorColor.hashCode()
        result = 31 * result + rippleColor.hashCode()
        return result
    }

    /**
     * Lists every field by name, including the private ones, in declaration order.
     */
    override fun toString(): String {
        return "HtgPillButtonColors(" +
            "primaryBackgroundColor=$primaryBackgroundColor, " +
            "basicBackgroundColor=$basicBackgroundColor, " +
            "primaryBorderColor=$primaryBorderColor, " +
            "basicBorderColor=$basicBorderColor, " +
            "activeBorderColor=$activeBorderColor, " +
            "contentColor=$contentColor, " +
            "disabledBackgroundColor=$disabledBackgroundColor, " +
            "disabledContentColor=$disabledContentColor, " +
            "counterTextColor=$counterTextColor, " +
            "counterEnabledBackgroundColor=$counterEnabledBackgroundColor, " +
            "counterDisabledBackgroundColor=$counterDisabledBackgroundColor, " +
            "progressIndicatorColor=$progressIndicatorColor, " +
            "rippleColor=$rippleColor)"
    }

    /**
     * Two instances are equal when all thirteen colours match, whichever create call built them.
     * The identity check and the type check come first, and the first mismatching colour returns
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HtgPillButtonColors) return false
        if (primaryBackgroundColor != other.primaryBackgroundColor) return false
        if (basicBackgroundColor != other.basicBackgroundColor) return false
        if (primaryBorderColor != other.primaryBorderColor) return false
        if (basicBorderColor != other.basicBorderColor) return false
        if (activeBorderColor != other.activeBorderColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (counterTextColor != other.counterTextColor) return false
        if (counterEnabledBackgroundColor != other.counterEnabledBackgroundColor) return false
        if (counterDisabledBackgroundColor != other.counterDisabledBackgroundColor) return false
        if (progressIndicatorColor != other.progressIndicatorColor) return false
        // The last field is compared directly, so its result decides equality once all earlier
        // colours match.
        return rippleColor == other.rippleColor
    }
}
