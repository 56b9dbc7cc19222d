/*
 * Adds placeholder drawing to a SizeModifier chain: placeholder reads color, shape and highlight
 * from the theme during composition and passes them to placeholderColor, which appends d with the
 * shape provider's Shape through updateComposeModifier.
 */
package app.ui.modifier

import D1.b
import D1.b_2
import D1.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.CompositionLocals
import app.theme5.ShapeProvider

/**
 * Must run in composition because the defaults and colors come from CompositionLocals.
 */
@Composable
fun SizeModifier.placeholder(
    visible: Boolean,
    shape: ShapeProvider = CompositionLocals.shapes.placeholderShape
): SizeModifier {
    return placeholderColor(
        visible = visible,
        color = CompositionLocals.colors.placeholder.background,
        shape = shape,
        brush = b_2.b(CompositionLocals.colors.placeholder.highlight)
    )
}

fun SizeModifier.placeholderColor(
    visible: Boolean,
    color: Color,
    shape: ShapeProvider,
    brush: b_2?
): SizeModifier {
    return updateComposeModifier {
        applyPlaceholder(visible, color, shape, brush)
    }
}

private fun Modifier.applyPlaceholder(
    visible: Boolean,
    color: Color,
    shape: ShapeProvider,
    brush: b_2?
): Modifier {
    return d(visible, color, shape.shape, brush)
}
