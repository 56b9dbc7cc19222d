/*
 * Gathers the text-field sizes and colors that come from the theme's CompositionLocals. Most
 * accessors are @Composable because they read the theme in effect at the call site, while the
 * field width is a fixed value. textFieldColors turns theme colors into Material TextFieldColors
 * plus helper-text colors and bundles them as a TextFieldAppearance. textStyle then takes those
 * TextFieldColors to color the body text for a given enabled state.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.CompositionLocals
import app.theme5.ShapeProvider

/**
 * Holds no state of its own, so each result follows the nearest provided theme values.
 */
object TextFieldSpecs {

    @Composable
    fun getTextSize(): Dp {
        return CompositionLocals.dimens.textSize
    }

    @Composable
    fun getContentPadding(): PaddingValues {
        // The horizontal value is applied at start and end and the vertical value at top and
        // bottom. With horizontal 16.dp and vertical 8.dp, the content is inset by 16 on each side
        // and by 8 above and below.
        return PaddingValues(
            horizontal = CompositionLocals.dimens.paddingHorizontal,
            vertical = CompositionLocals.dimens.paddingVertical
        )
    }

    @Composable
    fun getIconSpacing(): Dp {
        return CompositionLocals.dimens.iconSpacing
    }

    /**
     * Fixed at 280.dp rather than taken from the theme, so fieldWidth can also be read outside
     * composition.
     */
    private val FIELD_WIDTH = 280.dp

    val fieldWidth: Dp
        get() = FIELD_WIDTH

    @Composable
    fun getCornerRadius(): Dp {
        return CompositionLocals.dimens.cornerRadius
    }

    @Composable
    fun getShape(): ShapeProvider {
        return CompositionLocals.shapes.textField
    }

    /**
     * Every parameter defaults to a theme color, so callers override only the colors they need.
     * enabled here chooses only the default background; the disabled variants are picked later by
     * the enabled flag given when a color is read. The helper colors are not part of Material's
     * TextFieldColors, so they sit beside it in TextFieldAppearance.
     */
    @Composable
    fun textFieldColors(
        enabled: Boolean = true,
        textColor: Color = CompositionLocals.colors.neutral.content,
        disabledTextColor: Color = CompositionLocals.colors.neutral.contentMuted,
        backgroundColor: Color = if (enabled) {
            // enabled is declared before backgroundColor, which lets this default use it: false
            // selects containerDisabled instead of container.
            CompositionLocals.colors.neutral.container
        } else {
            CompositionLocals.colors.neutral.containerDisabled
        },
        cursorColor: Color = CompositionLocals.colors.primary.main,
        errorCursorColor: Color = CompositionLocals.colors.error.main,
        focusedIndicatorColor: Color = CompositionLocals.colors.neutral.contentMuted,
        unfocusedIndicatorColor: Color = CompositionLocals.colors.neutral.main,
        disabledIndicatorColor: Color = CompositionLocals.colors.neutral.main,
        errorIndicatorColor: Color = CompositionLocals.colors.error.main,
        leadingIconColor: Color = CompositionLocals.colors.neutral.contentMuted,
        disabledLeadingIconColor: Color = CompositionLocals.colors.neutral.contentMuted,
        errorLeadingIconColor: Color = CompositionLocals.colors.error.main,
        trailingIconColor: Color = CompositionLocals.colors.neutral.contentMuted,
        disabledTrailingIconColor: Color = CompositionLocals.colors.neutral.contentMuted,
        errorTrailingIconColor: Color = CompositionLocals.colors.error.main,
        focusedLabelColor: Color = CompositionLocals.colors.neutral.content,
        unfocusedLabelColor: Color = CompositionLocals.colors.neutral.content,
        disabledLabelColor: Color = CompositionLocals.colors.neutral.contentMuted,
        errorLabelColor: Color = CompositionLocals.colors.neutral.content,
        placeholderColor: Color = CompositionLocals.colors.neutral.contentMuted,
        disabledPlaceholderColor: Color = CompositionLocals.colors.neutral.contentMuted,
        helperColor: Color = CompositionLocals.colors.neutral.content,
        disabledHelperColor: Color = CompositionLocals.colors.neutral.contentMuted,
        errorHelperColor: Color = CompositionLocals.colors.error.main
    ): TextFieldAppearance {
        // errorLabelColor defaults to neutral.content, like the focused and unfocused label
        // colors, so a field in error keeps its usual label color unless the caller passes another
        // one.
        return TextFieldAppearance(
            colors = TextFieldDefaults.textFieldColors(
                textColor = textColor,
                disabledTextColor = disabledTextColor,
                backgroundColor = backgroundColor,
                cursorColor = cursorColor,
                errorCursorColor = errorCursorColor,
                focusedIndicatorColor = focusedIndicatorColor,
                unfocusedIndicatorColor = unfocusedIndicatorColor,
                disabledIndicatorColor = disabledIndicatorColor,
                errorIndicatorColor = errorIndicatorColor,
                leadingIconColor = leadingIconColor,
                disabledLeadingIconColor = disabledLeadingIconColor,
                errorLeadingIconColor = errorLeadingIconColor,
                trailingIconColor = trailingIconColor,
                disabledTrailingIconColor = disabledTrailingIconColor,
                errorTrailingIconColor = errorTrailingIconColor,
                focusedLabelColor = focusedLabelColor,
                unfocusedLabelColor = unfocusedLabelColor,
                disabledLabelColor = disabledLabelColor,
                errorLabelColor = errorLabelColor,
                placeholderColor = placeholderColor,
                disabledPlaceholderColor = disabledPlaceholderColor
            ),
            helperColor = helperColor,
            disabledHelperColor = disabledHelperColor,
            errorHelperColor = errorHelperColor,
        )
    }

    /**
     * Pass the same enabled value that the field uses so that the text color matches the field's
     * state.
     */
    @Composable
    fun textStyle(enabled: Boolean, colors: TextFieldColors): TextStyle {
        // Only the color of body.medium is replaced. textColor returns a State, and reading its
        // value here recomposes the caller when that color changes.
        return CompositionLocals.typography.body.medium.copy(
            color = colors.textColor(enabled = enabled).value
        )
    }
}
