/*
 * Holds the two colours of a rating display, one for active items and one for inactive ones.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.CompositionLocals

/**
 * The constructor is private, so instances come only from the companion's remember.
 */
class RatingColors private constructor(
    val activeColor: Color,
    val inactiveColor: Color,
) {
    companion object {
        /**
         * Builds a new instance on every call, with defaults read from the current theme; the
         * value equality below makes two results with the same colours interchangeable.
         */
        @Composable
        fun remember(
            activeColor: Color = CompositionLocals.theme.accent.second,
            inactiveColor: Color = CompositionLocals.theme.gray.third,
        ): RatingColors {
            return RatingColors(
                activeColor = activeColor,
                inactiveColor = inactiveColor
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingColors) return false

        if (activeColor != other.activeColor) return false
        if (inactiveColor != other.inactiveColor) return false

        return true
    }

    /**
     * Combines the two colour hashes as 31 * active + inactive, which agrees with equals comparing
     * both fields.
     */
    override fun hashCode(): Int {
        var result = activeColor.hashCode()
        result = 31 * result + inactiveColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "HtgRatingColors(activeColor=$activeColor, inactiveColor=$inactiveColor)"
    }
}
