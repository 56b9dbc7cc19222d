/*
 * Draws the search field's outline with Material's experimental TextFieldDefaults.BorderBox, which
 * needs the opt-in. It takes the enabled flag, error state, interaction source and colours from
 * the constructor, and reads the shape from the shape provider each time it composes.
 */
package app.ui3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import app.theme5.ShapeProvider

/** Border box drawn around the search field. */
internal class SearchFieldTextContent(
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val shapeProvider: ShapeProvider,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content() {
        // Focused and unfocused thickness both come from BorderStyle, so focus never changes the
        // border's width.
        TextFieldDefaults.BorderBox(
            enabled = enabled,
            isError = isError,
            interactionSource = interactionSource,
            colors = colors,
            shape = shapeProvider.getShape(),
            focusedBorderThickness = BorderStyle.borderThickness(),
            unfocusedBorderThickness = BorderStyle.borderThickness(),
        )
    }
}
