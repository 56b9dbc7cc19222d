/*
 * Wraps a Material TextFieldColors and passes every standard color query straight through to it,
 * while adding three extra colors that only helperColorState reads. helperColorState picks one of
 * the three from the enabled and error flags, and equality, hashing and the string form cover the
 * wrapped colors and all three extra colors.
 */
package app.ui3

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * The wrapped textFieldColors supplies every color the TextFieldColors interface asks for, so this
 * class changes none of them.
 */
class HtgTextFieldColors(
    private val textFieldColors: TextFieldColors,
    private val helperColor: Color,
    private val disabledHelperColor: Color,
    private val errorHelperColor: Color
) : TextFieldColors {
    /**
     * Disabled wins over error: with enabled false and isError true the result is
     * disabledHelperColor, and errorHelperColor is used only when enabled is true.
     */
    @Composable
    fun helperColorState(enabled: Boolean, isError: Boolean): State<Color> =
        remember(enabled, isError) {
            // This state is never written after it is made; when enabled or isError changes,
            // remember builds a new state with the newly chosen color.
            mutableStateOf(
                if (!enabled) disabledHelperColor
                else if (isError) errorHelperColor
                else helperColor
            )
        }

    /**
     * Each override from here on forwards its arguments unchanged to the wrapped colors and
     * returns that result as is.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean) = textFieldColors.backgroundColor(enabled)

    @Composable
    override fun cursorColor(isError: Boolean) = textFieldColors.cursorColor(isError = isError)

    @Composable
    override fun indicatorColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ) = textFieldColors.indicatorColor(
        enabled = enabled, isError = isError, interactionSource
    )

    @Composable
    override fun labelColor(enabled: Boolean, error: Boolean, interactionSource: InteractionSource)
        = textFieldColors.labelColor(enabled = enabled, error = error, interactionSource)

    @Composable
    override fun leadingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ) = textFieldColors.leadingIconColor(
        enabled = enabled, isError = isError, interactionSource
    )

    /**
     * The two-argument icon overloads are forwarded as well, so a caller gets the wrapped
     * behaviour whichever overload it uses.
     */
    @Composable
    override fun leadingIconColor(enabled: Boolean, isError: Boolean)
        = textFieldColors.leadingIconColor(enabled = enabled, isError = isError)

    @Composable
    override fun placeholderColor(enabled: Boolean)
        = textFieldColors.placeholderColor(enabled)

    @Composable
    override fun textColor(enabled: Boolean)
        = textFieldColors.textColor(enabled)

    @Composable
    override fun trailingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ) = textFieldColors.trailingIconColor(
        enabled = enabled, isError = isError, interactionSource
    )

    @Composable
    override fun trailingIconColor(enabled: Boolean, isError: Boolean)
        = textFieldColors.trailingIconColor(enabled = enabled, isError = isError)

    /**
     * Two instances are equal only when the wrapped colors are equal by their own equals and all
     * three extra colors match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HtgTextFieldColors) return false

        if (textFieldColors != other.textFieldColors) return false
        if (helperColor != other.helperColor) return false
        if (disabledHelperColor != other.disabledHelperColor) return false
        if (errorHelperColor != other.errorHelperColor) return false

        return true
    }

    /**
     * Hashes the same four values in the same order that equals compares, so equal instances
     * always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = textFieldColors.hashCode()
        result = 31 * result + helperColor.hashCode()
        result = 31 * result + disabledHelperColor.hashCode()
        result = 31 * result + errorHelperColor.hashCode()
        return result
    }

    /**
     * Lists the wrapped colors and all three extra colors.
     */
    override fun toString(): String {
        return "HtgTextFieldColors(" +
                "textFieldColors=$textFieldColors, " +
                "helperColor=$helperColor, " +
                "dissabledHelperColor=$disabledHelperColor, " +
                "errorHelperColor=$errorHelperColor" +
                ")"
    }

}
